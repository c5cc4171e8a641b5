/*
 * Wraps BoostingModule.provideModel in a Provider: each get() first asks the model provider for a
 * BoostingModel, then returns it as the contract.
 */
package module;

import com.norrilor.fast.module.main.model.BoostingModel;

import contract.BoostingModelContract;
import javax.inject.Provider;

public final class BoostingModule_ProvideModelFactory {
    public static Provider<BoostingModelContract> create(BoostingModule module, Provider<BoostingModel> model) {
        return () -> module.provideModel(model.get());
    }
}
