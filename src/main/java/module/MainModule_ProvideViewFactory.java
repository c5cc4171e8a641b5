/*
 * Exposes the module's stored view as a Provider that always returns the same instance.
 */
package module;

import contract.MainView;
import javax.inject.Provider;

public final class MainModule_ProvideViewFactory {
    public static Provider<MainView> create(MainModule module) {
        return module::provideView;
    }
}
