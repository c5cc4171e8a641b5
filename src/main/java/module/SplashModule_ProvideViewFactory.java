/*
 * Turns the module's stored Splash view into a Provider that returns the same instance.
 */
package module;

import contract.SplashView;
import javax.inject.Provider;

public final class SplashModule_ProvideViewFactory {
    public static Provider<SplashView> create(SplashModule module) {
        return module::provideView;
    }
}
