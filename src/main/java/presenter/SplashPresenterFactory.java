package presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.norrilor.fast.module.main.presenter.SplashPresenter;

import contract.SplashModel2;
import contract.SplashView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final Provider<SplashModel2> modelProvider;
    private final Provider<SplashView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache<String, Object>> cacheProvider;
    private final Provider<AppManager> appManagerProvider;

    private SplashPresenterFactory(Provider<SplashModel2> modelProvider, Provider<SplashView> viewProvider,
                                   Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                   Provider<Cache<String, Object>> cacheProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static SplashPresenterFactory create(Provider<SplashModel2> modelProvider, Provider<SplashView> viewProvider,
                                                Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                                Provider<Cache<String, Object>> cacheProvider, Provider<AppManager> appManagerProvider) {
        return new SplashPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
                cacheProvider, appManagerProvider);
    }

    @Override
    public SplashPresenter get() {
        SplashPresenter presenter = new SplashPresenter(modelProvider.get(), viewProvider.get());
        presenter.rxErrorHandler = rxErrorHandlerProvider.get();
        presenter.application = applicationProvider.get();
        presenter.cache = cacheProvider.get();
        presenter.appManager = appManagerProvider.get();
        return presenter;
    }
}
