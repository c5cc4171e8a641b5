/*
 * Builds a provider of WebModel. Each get() makes a new model on the repository manager, then
 * passes Gson and the Application to it through WebModelInjector's setters; the model is returned
 * only after both are set.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.common.model.WebModel;
import com.norrilor.fast.module.common.model.WebModelInjector;

import javax.inject.Provider;

public final class WebModelModule {
    public static Provider<WebModel> provideModel(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                                  Provider<Application> application) {
        return () -> {
            WebModel model = new WebModel(manager.get());
            WebModelInjector.setGson(model, gson.get());
            WebModelInjector.setApplication(model, application.get());
            return model;
        };
    }
}
