/*
 * Creates MinePresenter instances from five providers in two stages. The user service and view go
 * to the constructor, and then MinePresenterFieldInjector sets the error handler, Application and
 * AppManager on the finished object. The factory caches nothing, so each get() builds a new
 * presenter and calls each provider once. Sharing a single presenter needs a wrapper such as
 * DoubleCheck.
 */
package app.mine.di;

import android.app.Application;

import com.norrilor.fast.module.mine.presenter.MinePresenter;
import com.norrilor.fast.module.mine.presenter.MinePresenterFieldInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import contract.MineView;
import minecontract.UserService;

public final class MinePresenterFactory implements dagger.internal.Factory<MinePresenter> {
    private final Provider<UserService> userRepositoryProvider;

    private final Provider<MineView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public MinePresenterFactory(Provider<UserService> userRepositoryProvider,
                                Provider<MineView> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<AppManager> appManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Does the same as the constructor, in the static form the activity components use to call
     * their presenter factories.
     */
    public static MinePresenterFactory create(Provider<UserService> userRepositoryProvider,
                                              Provider<MineView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<AppManager> appManagerProvider) {
        return new MinePresenterFactory(
                userRepositoryProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
    }

    @Override
    public MinePresenter get() {
        // Only the first two providers go into the constructor. The error handler, application and
        // AppManager are set after the presenter exists, so the MinePresenter constructor cannot
        // use them.
        MinePresenter presenter =
                new MinePresenter(userRepositoryProvider.get(), viewProvider.get());
        // These three provider get() calls run only after the presenter is constructed. If one
        // throws, the partly set presenter is never returned.
        MinePresenterFieldInjector.setRxErrorHandler(presenter, errorHandlerProvider.get());
        MinePresenterFieldInjector.setApplication(presenter, applicationProvider.get());
        MinePresenterFieldInjector.setAppManager(presenter, appManagerProvider.get());
        return presenter;
    }
}
