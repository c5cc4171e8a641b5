package module;

import com.norrilor.fast.module.main.model.ServerListModel;

import contract.ServerListModel2;
import javax.inject.Provider;

public final class ServerListModule_ProvideModel2Factory {
    public static Provider<ServerListModel2> create(ServerListModule module, Provider<ServerListModel> model) {
        return () -> module.provideModel2(model.get());
    }
}
