/*
 * Supplies a SplashActivity with its SplashPresenter. The builder takes a SplashModule and the
 * shared AppComponent, and the private constructor wires a provider chain that flows from
 * AppComponent adapters through model and repository to the presenter. AppComponent-backed values
 * are re-read on each request. The model, repository, view and presenter are DoubleCheck-cached,
 * one each per component instance. Both builder inputs must be present or build throws
 * IllegalStateException; inject can then be called repeatedly and always passes the same
 * presenter.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import base.ActivityInjector;

import com.jess.arms.integration.cache.Cache;

import com.norrilor.fast.module.main.model.SplashModel;
import com.norrilor.fast.module.main.presenter.SplashPresenter;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;
import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;

import contract.SplashModelContract;
import contract.SplashView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.SplashModelFactory;

import module.SplashModule;
import module.SplashModule_ProvideModelFactory;
import module.SplashModule_ProvideViewFactory;

import presenter.SplashPresenterFactory;

public final class SplashComponent implements SplashInjector {
    private SplashRepositoryManagerProvider repositoryManagerProvider;

    private SplashGsonProvider gsonProvider;

    private SplashApplicationProvider applicationProvider;

    /**
     * One model per component, created on first demand and then reused by the repository provider.
     */
    private Provider<SplashModel> modelProvider;

    private Provider<SplashModelContract> repositoryProvider;

    private Provider<SplashView> viewProvider;

    private SplashRxErrorHandlerProvider rxErrorHandlerProvider;

    private SplashExtrasProvider extrasProvider;

    private SplashAppManagerProvider appManagerProvider;

    /**
     * Fixed after first use, so all injections through this component receive the same presenter
     * object.
     */
    private Provider<SplashPresenter> presenterProvider;

    /**
     * Kept private so build's null checks always run before initialize dereferences the builder's
     * fields.
     */
    private SplashComponent(SplashComponentBuilder builder) {
        initialize(builder);
    }

    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder();
    }

    /**
     * Every factory stores the provider objects passed when it is created, so each field has to be
     * assigned before any line that uses it; reordering could pass null providers into a factory.
     */
    private void initialize(final SplashComponentBuilder builder) {
        this.repositoryManagerProvider = new SplashRepositoryManagerProvider(builder.dependencies);
        this.gsonProvider = new SplashGsonProvider(builder.dependencies);
        this.applicationProvider = new SplashApplicationProvider(builder.dependencies);
        this.modelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module exposes the cached SplashModel as the SplashModelContract the presenter
        // needs.
        this.repositoryProvider = DoubleCheck.provider(SplashModule_ProvideModelFactory.create(builder.module, modelProvider));
        this.viewProvider = DoubleCheck.provider(SplashModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new SplashRxErrorHandlerProvider(builder.dependencies);
        this.extrasProvider = new SplashExtrasProvider(builder.dependencies);
        this.appManagerProvider = new SplashAppManagerProvider(builder.dependencies);
        this.presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, extrasProvider, appManagerProvider));
    }

    /**
     * The first presenterProvider.get() lazily builds the model, repository, view and presenter;
     * subsequent activities injected by this component get the stored presenter.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
        ActivityInjector.inject(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
        injectActivity(activity);
    }

    public static final class SplashComponentBuilder {
        private AppComponent dependencies;

        private SplashModule module;

        private SplashComponentBuilder() {
        }

        /**
         * Rejects null immediately with a NullPointerException; calling again replaces the earlier
         * AppComponent.
         */
        public SplashComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public SplashComponentBuilder setModule(SplashModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module is validated first, so if both inputs are missing the message names the
         * module; each call creates a separate component with its own cached instances.
         */
        public SplashInjector build() {
            if (module == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SplashComponent(this);
        }
    }

    /**
     * Forwards to AppComponent on every get() without caching and converts a null result into a
     * NullPointerException with the message shown.
     */
    private static class SplashAppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        SplashAppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashExtrasProvider implements Provider<Cache<String, Object>> {
        private final AppComponent component;

        SplashExtrasProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Cache<String, Object> get() {
            return Preconditions.checkNotNull(component.extras(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        SplashRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        SplashApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashGsonProvider implements Provider<Gson> {
        private final AppComponent component;

        SplashGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        SplashRepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
