// Stand-in for MVPArms (not served): one Retrofit service object per interface, built on first use.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Supplier<Retrofit> retrofit;
    /**
     * A plain map that never evicts, unlike MVPArms, which keeps services in a size-limited LRU
     * cache.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Supplier<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.get().create(service);
            services.put(service, s);
        }
        return (T) s;
    }
}
