package app.mine.di;

import android.app.Application;

import com.norrilor.fast.module.mine.presenter.MinePresenter;
import com.norrilor.fast.module.mine.presenter.MinePresenterFieldInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import manager.AdManager;

import minecontract.MineView;
import minecontract.UserService;

/**
 * Builds a new MinePresenter on every get(). Nothing in this class keeps an instance, and each of
 * the five providers is read once per build.
 */
public final class MinePresenterFactory implements oa.b_2<MinePresenter> {
    private final pa.a_2<UserService> userRepositoryProvider;

    private final pa.a_2<MineView> userCacheProvider;

    private final pa.a_2<RxErrorHandler> errorHandlerProvider;

    private final pa.a_2<Application> applicationProvider;

    private final pa.a_2<AdManager> dataManagerProvider;

    public MinePresenterFactory(pa.a_2<UserService> userRepositoryProvider,
                                pa.a_2<MineView> userCacheProvider,
                                pa.a_2<RxErrorHandler> errorHandlerProvider,
                                pa.a_2<Application> applicationProvider,
                                pa.a_2<AdManager> dataManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userCacheProvider = userCacheProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static form of the constructor, taking the same five providers in the same order.
     */
    public static MinePresenterFactory create(pa.a_2<UserService> userRepositoryProvider,
                                              pa.a_2<MineView> userCacheProvider,
                                              pa.a_2<RxErrorHandler> errorHandlerProvider,
                                              pa.a_2<Application> applicationProvider,
                                              pa.a_2<AdManager> dataManagerProvider) {
        return new MinePresenterFactory(
                userRepositoryProvider, userCacheProvider, errorHandlerProvider, applicationProvider, dataManagerProvider);
    }

    @Override
    public MinePresenter get() {
        // Only the first two providers go into the constructor. The error handler, application and
        // AdManager are set after the presenter exists, so the MinePresenter constructor cannot
        // use them.
        MinePresenter presenter =
                new MinePresenter(userRepositoryProvider.get(), userCacheProvider.get());
        MinePresenterFieldInjector.setRxErrorHandler(presenter, errorHandlerProvider.get());
        MinePresenterFieldInjector.setApplication(presenter, applicationProvider.get());
        MinePresenterFieldInjector.setDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }
}
