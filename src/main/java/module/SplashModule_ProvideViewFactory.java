package module;

import contract.SplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashView> {
    private final SplashModule module;

    private SplashModule_ProvideViewFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashModule_ProvideViewFactory create(SplashModule module) {
        return new SplashModule_ProvideViewFactory(module);
    }

    @Override
    public SplashView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
