/*
 * Supplies a ServerListFragment with its ServerListPresenter. A builder takes a ServerListModule
 * and the application-level AppComponent, and the constructor then links factories so data flows
 * from AppComponent through the model and the module-provided repository and view into the
 * presenter. The model, repository, view and presenter providers are DoubleCheck-cached, giving
 * one instance of each per component, while the AppComponent adapters query it on every call.
 * Unlike the activity components, the presenter is handed over through DialogPresenterInjector
 * rather than ActivityInjector.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.jess.arms.integration.cache.Cache;

import com.norrilor.component.commonres.dialog.DialogPresenterInjector;
import com.norrilor.fast.module.main.model.ServerListModel;
import com.norrilor.fast.module.main.presenter.ServerListPresenter;
import com.norrilor.fast.module.main.ui.fragment.ServerListFragment;
import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;

import contract.ServerListModelContract;
import contract.ServerListView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.ServerListModelFactory;

import module.ServerListModule;
import module.ServerListModule_ProvideModelFactory;
import module.ServerListModule_ProvideViewFactory;

import presenter.ServerListPresenterFactory;

public final class ServerListComponent implements ServerListInjector {
    private ServerListRepositoryManagerProvider repositoryManagerProvider;

    private ServerListGsonProvider gsonProvider;

    private ServerListApplicationProvider applicationProvider;

    /**
     * DoubleCheck caches this model so the repository provider and any later injection share one
     * instance.
     */
    private Provider<ServerListModel> modelProvider;

    private Provider<ServerListModelContract> repositoryProvider;

    private Provider<ServerListView> viewProvider;

    private ServerListRxErrorHandlerProvider rxErrorHandlerProvider;

    private ServerListExtrasProvider extrasProvider;

    private ServerListAppManagerProvider appManagerProvider;

    /**
     * Cached so that injecting several fragments with the same component gives them one shared
     * presenter.
     */
    private Provider<ServerListPresenter> presenterProvider;

    /**
     * Only build calls this, after confirming neither input is null.
     */
    private ServerListComponent(ServerListComponentBuilder builder) {
        initialize(builder);
    }

    public static ServerListComponentBuilder builder() {
        return new ServerListComponentBuilder();
    }

    /**
     * Assignment order follows the dependency order: factories keep the provider references passed
     * at create time, so a field read before it is assigned would be captured as null.
     */
    private void initialize(final ServerListComponentBuilder builder) {
        this.repositoryManagerProvider = new ServerListRepositoryManagerProvider(builder.dependencies);
        this.gsonProvider = new ServerListGsonProvider(builder.dependencies);
        this.applicationProvider = new ServerListApplicationProvider(builder.dependencies);
        this.modelProvider = DoubleCheck.provider(ServerListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Adapts the cached model to ServerListModelContract through the module.
        this.repositoryProvider = DoubleCheck.provider(ServerListModule_ProvideModelFactory.create(builder.module, modelProvider));
        this.viewProvider = DoubleCheck.provider(ServerListModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new ServerListRxErrorHandlerProvider(builder.dependencies);
        this.extrasProvider = new ServerListExtrasProvider(builder.dependencies);
        this.appManagerProvider = new ServerListAppManagerProvider(builder.dependencies);
        // The presenter factory takes six providers; only the repository and view are
        // module-backed, the rest forward to AppComponent.
        this.presenterProvider = DoubleCheck.provider(ServerListPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, extrasProvider, appManagerProvider));
    }

    /**
     * Uses DialogPresenterInjector.injectPresenter for the fragment; the first
     * presenterProvider.get() builds the cached chain and later calls reuse it.
     */
    private ServerListFragment injectFragment(ServerListFragment instance) {
        DialogPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ServerListFragment fragment) {
        injectFragment(fragment);
    }

    public static final class ServerListComponentBuilder {
        private AppComponent dependencies;

        private ServerListModule module;

        private ServerListComponentBuilder() {
        }

        /**
         * A null argument fails here with a NullPointerException rather than later in build.
         */
        public ServerListComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public ServerListComponentBuilder setModule(ServerListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module is checked before AppComponent, so with both missing the error names the
         * module; each success returns a component with fresh caches.
         */
        public ServerListInjector build() {
            if (module == null) {
                throw new IllegalStateException(ServerListModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ServerListComponent(this);
        }
    }

    /**
     * AppComponent adapters like this one do no caching: every get() asks AppComponent again and
     * throws NullPointerException with the message below if it answers null.
     */
    private static class ServerListAppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        ServerListAppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerListExtrasProvider implements Provider<Cache<String, Object>> {
        private final AppComponent component;

        ServerListExtrasProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Cache<String, Object> get() {
            return Preconditions.checkNotNull(component.extras(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerListRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ServerListRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerListApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ServerListApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerListGsonProvider implements Provider<Gson> {
        private final AppComponent component;

        ServerListGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerListRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        ServerListRepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
