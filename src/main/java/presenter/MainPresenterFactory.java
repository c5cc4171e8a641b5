/*
 * Builds a provider of MainPresenter. Each get() creates a new presenter from the model contract
 * and view, then fills its remaining fields from their providers.
 */
package presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.norrilor.fast.module.main.presenter.MainPresenter;

import contract.MainModelContract;
import contract.MainView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory {
    public static Provider<MainPresenter> create(Provider<MainModelContract> model, Provider<MainView> view,
                                                Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
                                                Provider<Cache<String, Object>> cache, Provider<AppManager> appManager) {
        return () -> {
            // Only model and view are constructor arguments; the remaining fields are written
            // after construction, so the constructor cannot use them.
            MainPresenter presenter = new MainPresenter(model.get(), view.get());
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
