/*
 * Builds a provider of ServerListModel. Every get() creates a fresh model on the repository
 * manager and fills its gson and application fields from their providers, so callers always
 * receive a new, fully set model.
 */
package model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.norrilor.fast.module.main.model.ServerListModel;

import javax.inject.Provider;

public final class ServerListModelFactory {
    public static Provider<ServerListModel> create(Provider<IRepositoryManager> manager, Provider<Gson> gson,
                                            Provider<Application> application) {
        return () -> {
            ServerListModel model = new ServerListModel(manager.get());
            model.gson = gson.get();
            model.application = application.get();
            return model;
        };
    }
}
