package app.mine.di;

import android.app.Application;

import com.norrilor.fast.module.mine.presenter.MinePresenter;
import com.norrilor.fast.module.mine.presenter.MinePresenterFieldInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.MineView;
import minecontract.UserService;

/**
 * Builds a new MinePresenter on every get(). Nothing in this class keeps an instance, and each of
 * the five providers is read once per build.
 */
public final class MinePresenterFactory implements dagger.internal.Factory<MinePresenter> {
    private final javax.inject.Provider<UserService> userRepositoryProvider;

    private final javax.inject.Provider<MineView> userCacheProvider;

    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    private final javax.inject.Provider<AppManager> dataManagerProvider;

    public MinePresenterFactory(javax.inject.Provider<UserService> userRepositoryProvider,
                                javax.inject.Provider<MineView> userCacheProvider,
                                javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                javax.inject.Provider<Application> applicationProvider,
                                javax.inject.Provider<AppManager> dataManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userCacheProvider = userCacheProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static form of the constructor, taking the same five providers in the same order.
     */
    public static MinePresenterFactory create(javax.inject.Provider<UserService> userRepositoryProvider,
                                              javax.inject.Provider<MineView> userCacheProvider,
                                              javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
                                              javax.inject.Provider<Application> applicationProvider,
                                              javax.inject.Provider<AppManager> dataManagerProvider) {
        return new MinePresenterFactory(
                userRepositoryProvider, userCacheProvider, errorHandlerProvider, applicationProvider, dataManagerProvider);
    }

    @Override
    public MinePresenter get() {
        // Only the first two providers go into the constructor. The error handler, application and
        // AppManager are set after the presenter exists, so the MinePresenter constructor cannot
        // use them.
        MinePresenter presenter =
                new MinePresenter(userRepositoryProvider.get(), userCacheProvider.get());
        MinePresenterFieldInjector.setRxErrorHandler(presenter, errorHandlerProvider.get());
        MinePresenterFieldInjector.setApplication(presenter, applicationProvider.get());
        MinePresenterFieldInjector.setDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }
}
