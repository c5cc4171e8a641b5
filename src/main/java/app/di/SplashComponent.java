package app.di;

import android.app.Application;

import base.ActivityInjector;

import cache.AppCache;

import com.norrilor.fast.module.main.model.SplashModel;
import com.norrilor.fast.module.main.presenter.SplashPresenter;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;
import com.google.gson.Gson;

import component.AppComponent;

import contract.SplashModel2;
import contract.SplashView;

import manager.AdManager;
import manager.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.SplashModelFactory;

import module.SplashModule;
import module.SplashModule_ProvideModel2Factory;
import module.SplashModule_ProvideViewFactory;

import presenter.SplashPresenterFactory;

/**
 * Builds the object graph for SplashActivity from an AppComponent and a SplashModule. It is
 * created only via builder().build().
 */
public final class SplashComponent implements SplashInjector {
    private SplashManagerProvider managerProvider;

    private SplashGsonProvider gsonProvider;

    private SplashApplicationProvider applicationProvider;

    private pa.a_2<SplashModel> modelProvider;

    private pa.a_2<SplashModel2> repositoryProvider;

    private pa.a_2<SplashView> helperProvider;

    private SplashRxErrorHandlerProvider rxErrorHandlerProvider;

    private SplashConfigProvider configProvider;

    private SplashApiProvider apiProvider;

    private pa.a_2<SplashPresenter> presenterProvider;

    /**
     * Private so that initialize always sees the non-null module and AppComponent that build() has
     * checked.
     */
    private SplashComponent(SplashComponentBuilder builder) {
        initialize(builder);
    }

    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder();
    }

    /**
     * Each provider is assigned before the factories that take it. Reordering would pass a null
     * field into a factory.
     */
    private void initialize(final SplashComponentBuilder builder) {
        this.managerProvider = new SplashManagerProvider(builder.dependencies);
        this.gsonProvider = new SplashGsonProvider(builder.dependencies);
        this.applicationProvider = new SplashApplicationProvider(builder.dependencies);
        // Needs the manager, Gson and Application providers assigned on the three lines above.
        this.modelProvider = oa.a_2.b(SplashModelFactory.create(managerProvider, gsonProvider, applicationProvider));
        // Uses builder.module and modelProvider, so it must follow the model line.
        this.repositoryProvider = oa.a_2.b(SplashModule_ProvideModel2Factory.create(builder.module, modelProvider));
        this.helperProvider = oa.a_2.b(SplashModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new SplashRxErrorHandlerProvider(builder.dependencies);
        this.configProvider = new SplashConfigProvider(builder.dependencies);
        this.apiProvider = new SplashApiProvider(builder.dependencies);
        // Kept last because it takes the repository, view, error-handler, Application, cache and
        // ad providers.
        this.presenterProvider = oa.a_2.b(SplashPresenterFactory.create(repositoryProvider, helperProvider, rxErrorHandlerProvider, applicationProvider, configProvider, apiProvider));
    }

    /**
     * Obtains a presenter from presenterProvider on every call and passes it to ActivityInjector.
     * The argument is returned unchanged.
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
         * Returns this for chaining; build() later rejects a builder left without this value.
         */
        public SplashComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = oa.d_2.a(dependencies);
            return this;
        }

        public SplashComponentBuilder setModule(SplashModule module) {
            this.module = oa.d_2.a(module);
            return this;
        }

        /**
         * The module check precedes the AppComponent check, so a builder missing both reports the
         * module.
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
     * Each wrapper holds only the AppComponent and calls it on every get(), keeping no value of
     * its own.
     */
    private static class SplashApiProvider implements pa.a_2<AdManager> {
        private final AppComponent component;

        SplashApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AdManager get() {
            return oa.d_2.b(component.adManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashConfigProvider implements pa.a_2<AppCache> {
        private final AppComponent component;

        SplashConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppCache get() {
            return oa.d_2.b(component.appCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashRxErrorHandlerProvider implements pa.a_2<RxErrorHandler> {
        private final AppComponent component;

        SplashRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return oa.d_2.b(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashApplicationProvider implements pa.a_2<Application> {
        private final AppComponent component;

        SplashApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return oa.d_2.b(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashGsonProvider implements pa.a_2<Gson> {
        private final AppComponent component;

        SplashGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return oa.d_2.b(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SplashManagerProvider implements pa.a_2<RepositoryManager> {
        private final AppComponent component;

        SplashManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            return oa.d_2.b(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
