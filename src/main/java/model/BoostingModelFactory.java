/*
 * Builds a javax.inject provider of BoostingModel. Every get() constructs a new model on the
 * current repository manager, then writes its gson and application fields from their own
 * providers, so the model is complete before it is returned.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.main.model.BoostingModel;

import javax.inject.Provider;

public final class BoostingModelFactory {
    public static Provider<BoostingModel> create(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                            Provider<Application> application) {
        return () -> {
            BoostingModel model = new BoostingModel(manager.get());
            model.gson = gson.get();
            model.application = application.get();
            return model;
        };
    }
}
