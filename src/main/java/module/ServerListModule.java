/*
 * Stores the ServerList view given at construction and returns it from provideView on every call.
 * provideModel hands a ServerListModel back unchanged, typed as ServerListModelContract, for the
 * factories in this package.
 */
package module;

import com.norrilor.fast.module.main.model.ServerListModel;

import contract.ServerListModelContract;
import contract.ServerListView;

/** Gives the ServerList component its view and binds the model to its contract. */
public class ServerListModule {
    private final ServerListView view;

    public ServerListModule(ServerListView view) {
        this.view = view;
    }

    ServerListView provideView() {
        return view;
    }

    ServerListModelContract provideModel(ServerListModel model) {
        return model;
    }
}
