package module;

import com.norrilor.fast.module.main.model.SplashModel;

import contract.SplashModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashModule_ProvideModel2Factory implements Factory<SplashModel2> {
    private final SplashModule module;
    private final Provider<SplashModel> modelProvider;

    private SplashModule_ProvideModel2Factory(SplashModule module, Provider<SplashModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static SplashModule_ProvideModel2Factory create(SplashModule module, Provider<SplashModel> modelProvider) {
        return new SplashModule_ProvideModel2Factory(module, modelProvider);
    }

    @Override
    public SplashModel2 get() {
        return Preconditions.checkNotNull(module.provideModel2(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
