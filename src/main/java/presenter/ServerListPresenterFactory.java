/*
 * Builds a provider of ServerListPresenter. Every get() constructs a fresh presenter on the
 * current model contract and view, then sets its other fields from their providers.
 */
package presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.norrilor.fast.module.main.presenter.ServerListPresenter;

import contract.ServerListModelContract;
import contract.ServerListView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerListPresenterFactory {
    public static Provider<ServerListPresenter> create(Provider<ServerListModelContract> model, Provider<ServerListView> view,
                                                Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
                                                Provider<Cache<String, Object>> cache, Provider<AppManager> appManager) {
        return () -> {
            // Model and view arrive through the constructor; the other four fields are assigned
            // later, so they are unset during construction.
            ServerListPresenter presenter = new ServerListPresenter(model.get(), view.get());
            presenter.rxErrorHandler = rxErrorHandler.get();
            presenter.application = application.get();
            // The Cache is stored in the field named repository, and the AppManager in
            // settingsStore.
            presenter.repository = cache.get();
            presenter.settingsStore = appManager.get();
            return presenter;
        };
    }
}
