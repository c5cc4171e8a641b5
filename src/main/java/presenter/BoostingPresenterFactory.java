/*
 * Builds a provider of BoostingPresenter. Each get() constructs a new presenter from the current
 * model contract and view, then sets its framework fields from their providers.
 */
package presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.norrilor.fast.module.main.presenter.BoostingPresenter;

import contract.BoostingModelContract;
import contract.BoostingView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoostingPresenterFactory {
    public static Provider<BoostingPresenter> create(Provider<BoostingModelContract> model, Provider<BoostingView> view,
                                                Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
                                                Provider<Cache<String, Object>> cache, Provider<AppManager> appManager) {
        return () -> {
            // Model and view go in through the constructor, while the other four fields are set
            // afterwards, so they are still unset while the constructor runs.
            BoostingPresenter presenter = new BoostingPresenter(model.get(), view.get());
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
