/*
 * Builds a provider of QRCodeModel. Each get() constructs a new model on the repository manager,
 * then hands it Gson and the Application through QRCodeModelInjector instead of writing its fields
 * directly.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.common.model.QRCodeModel;
import com.norrilor.fast.module.common.model.QRCodeModelInjector;

import javax.inject.Provider;

public final class QRCodeModelModule {
    public static Provider<QRCodeModel> provideModel(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                                  Provider<Application> application) {
        return () -> {
            QRCodeModel model = new QRCodeModel(manager.get());
            // Both injector calls finish before the model is returned, so no caller sees it
            // without them.
            QRCodeModelInjector.setGson(model, gson.get());
            QRCodeModelInjector.setApplication(model, application.get());
            return model;
        };
    }
}
