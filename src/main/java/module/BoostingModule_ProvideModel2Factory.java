package module;

import com.norrilor.fast.module.main.model.BoostingModel;

import contract.BoostingModel2;
import javax.inject.Provider;

public final class BoostingModule_ProvideModel2Factory {
    public static Provider<BoostingModel2> create(BoostingModule module, Provider<BoostingModel> model) {
        return () -> module.provideModel2(model.get());
    }
}
