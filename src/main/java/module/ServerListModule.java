package module;

import com.norrilor.fast.module.main.model.ServerListModel;

import contract.ServerListModel2;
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

    ServerListModel2 provideModel2(ServerListModel model) {
        return model;
    }
}
