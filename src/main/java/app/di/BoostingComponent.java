/*
 * Wires a single BoostingPresenter into a BoostingActivity. The builder collects a BoostingModule
 * and the app-wide AppComponent, and the private constructor then builds a chain of providers
 * once. The adapter providers ask AppComponent again on every request: repository manager, Gson,
 * Application, error handler, extras cache and app manager. The model, the contract-typed
 * repository, the view and the presenter are each wrapped by DoubleCheck, so each is created at
 * most once per component instance. Both builder inputs must be set before build, and inject may
 * then be called any number of times.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import base.ActivityInjector;

import com.jess.arms.integration.cache.Cache;

import com.norrilor.fast.module.main.model.BoostingModel;
import com.norrilor.fast.module.main.presenter.BoostingPresenter;
import com.norrilor.fast.module.main.ui.activity.BoostingActivity;
import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;

import contract.BoostingModelContract;
import contract.BoostingView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.BoostingModelFactory;

import module.BoostingModule;
import module.BoostingModule_ProvideModelFactory;
import module.BoostingModule_ProvideViewFactory;

import presenter.BoostingPresenterFactory;

public final class BoostingComponent implements BoostingInjector {
    private BoostingRepositoryManagerProvider repositoryManagerProvider;

    private BoostingGsonProvider gsonProvider;

    private BoostingApplicationProvider applicationProvider;

    /**
     * Cached through DoubleCheck, so the one model built from the repository manager, Gson and
     * Application is reused by the repository provider for this component's lifetime.
     */
    private Provider<BoostingModel> modelProvider;

    private Provider<BoostingModelContract> repositoryProvider;

    private Provider<BoostingView> viewProvider;

    private BoostingRxErrorHandlerProvider rxErrorHandlerProvider;

    private BoostingExtrasProvider extrasProvider;

    private BoostingAppManagerProvider appManagerProvider;

    /**
     * Cached like the model, so repeated inject calls on the same component hand out the same
     * presenter; only a newly built component yields a fresh one.
     */
    private Provider<BoostingPresenter> presenterProvider;

    /**
     * Private so the only route in is builder().build(), which has already checked that module and
     * dependencies are non-null before initialize reads them.
     */
    private BoostingComponent(BoostingComponentBuilder builder) {
        initialize(builder);
    }

    public static BoostingComponentBuilder builder() {
        return new BoostingComponentBuilder();
    }

    /**
     * Order matters here: each factory receives the provider objects passed to it at create time,
     * so every field must be assigned before the line that passes it on. Moving the presenter line
     * above the view line, for example, would hand the factory a null view provider.
     */
    private void initialize(final BoostingComponentBuilder builder) {
        this.repositoryManagerProvider = new BoostingRepositoryManagerProvider(builder.dependencies);
        this.gsonProvider = new BoostingGsonProvider(builder.dependencies);
        this.applicationProvider = new BoostingApplicationProvider(builder.dependencies);
        // DoubleCheck makes the first get() build the model and every later get() return that same
        // object, even when called from several threads.
        this.modelProvider = DoubleCheck.provider(BoostingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module adapts the cached model to the contract type that the presenter factory
        // expects.
        this.repositoryProvider = DoubleCheck.provider(BoostingModule_ProvideModelFactory.create(builder.module, modelProvider));
        this.viewProvider = DoubleCheck.provider(BoostingModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new BoostingRxErrorHandlerProvider(builder.dependencies);
        this.extrasProvider = new BoostingExtrasProvider(builder.dependencies);
        this.appManagerProvider = new BoostingAppManagerProvider(builder.dependencies);
        this.presenterProvider = DoubleCheck.provider(BoostingPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, extrasProvider, appManagerProvider));
    }

    /**
     * The first call to presenterProvider.get() lazily creates the model, repository, view and
     * presenter; later injections reuse all four.
     */
    private BoostingActivity injectActivity(BoostingActivity instance) {
        ActivityInjector.inject(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BoostingActivity activity) {
        injectActivity(activity);
    }

    /**
     * Mutable holder for the two inputs; the setters may be called in any order and again to
     * replace an earlier value.
     */
    public static final class BoostingComponentBuilder {
        private AppComponent dependencies;

        private BoostingModule module;

        private BoostingComponentBuilder() {
        }

        public BoostingComponentBuilder setDependencies(AppComponent dependencies) {
            // Rejects null at once with a NullPointerException instead of letting build report it
            // as unset.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public BoostingComponentBuilder setModule(BoostingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks the module first, so when both inputs are missing the message names the module;
         * each call returns a new component with its own caches.
         */
        public BoostingInjector build() {
            if (module == null) {
                throw new IllegalStateException(BoostingModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BoostingComponent(this);
        }
    }

    /**
     * Each adapter below reads its value from AppComponent on every get() with no caching; a null
     * answer throws NullPointerException with the given message rather than reaching the
     * presenter.
     */
    private static class BoostingAppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        BoostingAppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingExtrasProvider implements Provider<Cache<String, Object>> {
        private final AppComponent component;

        BoostingExtrasProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Cache<String, Object> get() {
            return Preconditions.checkNotNull(component.extras(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        BoostingRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        BoostingApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingGsonProvider implements Provider<Gson> {
        private final AppComponent component;

        BoostingGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        BoostingRepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
