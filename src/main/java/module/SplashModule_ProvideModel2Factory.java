package module;

import com.norrilor.fast.module.main.model.SplashModel;

import contract.SplashModel2;
import javax.inject.Provider;

public final class SplashModule_ProvideModel2Factory {
    public static Provider<SplashModel2> create(SplashModule module, Provider<SplashModel> model) {
        return () -> module.provideModel2(model.get());
    }
}
