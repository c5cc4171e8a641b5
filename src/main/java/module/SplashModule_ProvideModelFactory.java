/*
 * Each get() takes a SplashModel from its provider and returns it through the module as
 * SplashModelContract.
 */
package module;

import com.norrilor.fast.module.main.model.SplashModel;

import contract.SplashModelContract;
import javax.inject.Provider;

public final class SplashModule_ProvideModelFactory {
    public static Provider<SplashModelContract> create(SplashModule module, Provider<SplashModel> model) {
        return () -> module.provideModel(model.get());
    }
}
