// Stand-in for MVPArms's GlobalConfigModule (not served): the options a ConfigModule sets, read
// by the framework when it builds Gson, OkHttp and Retrofit.
package config;

import android.content.Context;

import com.google.gson.GsonBuilder;

import http.HttpHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ConfigBuilder {
    public interface Configuration<B> {
        void configure(Context context, B builder);
    }

    public interface CacheConfiguration {
        Object configure(Context context, CacheOptions options);
    }

    /** Options of the response cache. */
    public static final class CacheOptions {
        public boolean useExpiredDataIfLoaderNotAvailable;

        public CacheOptions useExpiredDataIfLoaderNotAvailable(boolean use) {
            useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }
    }

    public final Configuration<GsonBuilder> gsonConfiguration;
    public final Configuration<GsonBuilder> gsonBuilder;
    public final Configuration<Retrofit.Builder> retrofitBuilder;
    public final Configuration<OkHttpClient.Builder> okHttpBuilder;
    public final CacheOptions cacheOptions = new CacheOptions();
    public final HttpHandler httpHandler;

    private ConfigBuilder(Builder b, Context context) {
        gsonConfiguration = b.gsonConfiguration;
        gsonBuilder = b.gsonBuilder;
        retrofitBuilder = b.retrofitBuilder;
        okHttpBuilder = b.okHttpBuilder;
        httpHandler = b.httpHandler;
        if (b.rxCacheBuilder != null) {
            // The returned object is dropped here; in MVPArms a non-null RxCache returned by this
            // hook replaces the one the framework builds.
            b.rxCacheBuilder.configure(context, cacheOptions);
        }
    }

    public static final class Builder {
        private Configuration<GsonBuilder> gsonConfiguration;
        private Configuration<GsonBuilder> gsonBuilder;
        private Configuration<Retrofit.Builder> retrofitBuilder;
        private Configuration<OkHttpClient.Builder> okHttpBuilder;
        private CacheConfiguration rxCacheBuilder;
        private HttpHandler httpHandler;

        public Builder gsonConfiguration(Configuration<GsonBuilder> c) {
            gsonConfiguration = c;
            return this;
        }

        public Builder gsonBuilder(Configuration<GsonBuilder> c) {
            gsonBuilder = c;
            return this;
        }

        public Builder retrofitBuilder(Configuration<Retrofit.Builder> c) {
            retrofitBuilder = c;
            return this;
        }

        public Builder okHttpBuilder(Configuration<OkHttpClient.Builder> c) {
            okHttpBuilder = c;
            return this;
        }

        public Builder rxCacheBuilder(CacheConfiguration c) {
            rxCacheBuilder = c;
            return this;
        }

        public Builder httpHandler(HttpHandler handler) {
            httpHandler = handler;
            return this;
        }

        public ConfigBuilder build(Context context) {
            return new ConfigBuilder(this, context);
        }
    }
}
