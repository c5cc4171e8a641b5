/*
 * Each get() fetches a MainModel from its provider, then returns it through the module typed as
 * MainModelContract.
 */
package module;

import com.norrilor.fast.module.main.model.MainModel;

import contract.MainModelContract;
import javax.inject.Provider;

public final class MainModule_ProvideModelFactory {
    public static Provider<MainModelContract> create(MainModule module, Provider<MainModel> model) {
        return () -> module.provideModel(model.get());
    }
}
