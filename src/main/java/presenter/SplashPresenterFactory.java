/*
 * Builds a provider of SplashPresenter. Each get() makes a new presenter from the model contract
 * and view, then sets its remaining fields from their providers.
 */
package presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.norrilor.fast.module.main.presenter.SplashPresenter;

import contract.SplashModelContract;
import contract.SplashView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory {
    public static Provider<SplashPresenter> create(Provider<SplashModelContract> model, Provider<SplashView> view,
                                                Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
                                                Provider<Cache<String, Object>> cache, Provider<AppManager> appManager) {
        return () -> {
            // The constructor receives only model and view; the other fields are written after it
            // returns, so they are unset while it runs.
            SplashPresenter presenter = new SplashPresenter(model.get(), view.get());
            presenter.rxErrorHandler = rxErrorHandler.get();
            presenter.application = application.get();
            // The Cache goes into the field named repository, and the AppManager into
            // settingsStore.
            presenter.repository = cache.get();
            presenter.settingsStore = appManager.get();
            return presenter;
        };
    }
}
