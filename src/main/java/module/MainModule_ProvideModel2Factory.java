package module;

import com.norrilor.fast.module.main.model.MainModel;

import contract.MainModel2;
import javax.inject.Provider;

public final class MainModule_ProvideModel2Factory {
    public static Provider<MainModel2> create(MainModule module, Provider<MainModel> model) {
        return () -> module.provideModel2(model.get());
    }
}
