/*
 * Builds a provider of SplashModel. Each get() constructs a new model around the repository
 * manager, then assigns gson and application from their providers, so every caller gets its own
 * complete instance.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.main.model.SplashModel;

import javax.inject.Provider;

public final class SplashModelFactory {
    public static Provider<SplashModel> create(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                            Provider<Application> application) {
        return () -> {
            SplashModel model = new SplashModel(manager.get());
            model.gson = gson.get();
            model.application = application.get();
            return model;
        };
    }
}
