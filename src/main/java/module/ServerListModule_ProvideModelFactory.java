/*
 * Each get() asks the model provider for a ServerListModel, then returns it through the module
 * typed as ServerListModelContract.
 */
package module;

import com.norrilor.fast.module.main.model.ServerListModel;

import contract.ServerListModelContract;
import javax.inject.Provider;

public final class ServerListModule_ProvideModelFactory {
    public static Provider<ServerListModelContract> create(ServerListModule module, Provider<ServerListModel> model) {
        return () -> module.provideModel(model.get());
    }
}
