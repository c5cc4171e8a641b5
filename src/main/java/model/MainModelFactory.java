/*
 * Builds a provider of MainModel. Each get() makes a new model around the repository manager, then
 * sets its gson and application fields from their providers before returning it, so two calls
 * never share a model.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.main.model.MainModel;

import javax.inject.Provider;

public final class MainModelFactory {
    public static Provider<MainModel> create(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                            Provider<Application> application) {
        return () -> {
            MainModel model = new MainModel(manager.get());
            model.gson = gson.get();
            model.application = application.get();
            return model;
        };
    }
}
