/*
 * Turns the module's stored view into a Provider; every get() returns the same view.
 */
package module;

import contract.BoostingView;
import javax.inject.Provider;

public final class BoostingModule_ProvideViewFactory {
    public static Provider<BoostingView> create(BoostingModule module) {
        return module::provideView;
    }
}
