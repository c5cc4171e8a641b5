/*
 * Exposes the module's stored ServerList view as a Provider; every get() yields that one instance.
 */
package module;

import contract.ServerListView;
import javax.inject.Provider;

public final class ServerListModule_ProvideViewFactory {
    public static Provider<ServerListView> create(ServerListModule module) {
        return module::provideView;
    }
}
