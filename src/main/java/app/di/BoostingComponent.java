package app.di;

import android.app.Application;

import base.ActivityInjector;

import cache.AppCache;

import com.norrilor.fast.module.main.model.BoostingModel;
import com.norrilor.fast.module.main.presenter.BoostingPresenter;
import com.norrilor.fast.module.main.ui.activity.BoostingActivity;
import com.google.gson.Gson;

import component.AppComponent;

import contract.BoostingModel2;
import contract.BoostingView;

import manager.AdManager;
import manager.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.BoostingModelFactory;

import module.BoostingModule;
import module.BoostingModule_ProvideModel2Factory;
import module.BoostingModule_ProvideViewFactory;

import presenter.BoostingPresenterFactory;

/**
 * Builds the object graph for BoostingActivity from an AppComponent and a BoostingModule.
 * Instances come only from builder().build().
 */
public final class BoostingComponent implements BoostingInjector {
    private BoostingManagerProvider managerProvider;

    private BoostingGsonProvider gsonProvider;

    private BoostingApplicationProvider applicationProvider;

    private pa.a_2<BoostingModel> modelProvider;

    private pa.a_2<BoostingModel2> repositoryProvider;

    private pa.a_2<BoostingView> helperProvider;

    private BoostingRxErrorHandlerProvider rxErrorHandlerProvider;

    private BoostingConfigProvider configProvider;

    private BoostingApiProvider apiProvider;

    private pa.a_2<BoostingPresenter> presenterProvider;

    /**
     * Private so construction goes through build(), which has already rejected a missing module or
     * AppComponent before initialize reads them.
     */
    private BoostingComponent(BoostingComponentBuilder builder) {
        initialize(builder);
    }

    public static BoostingComponentBuilder builder() {
        return new BoostingComponentBuilder();
    }

    /**
     * Order matters: each field is assigned before any factory that takes it. Moving a line up
     * would hand a still-null field to that factory.
     */
    private void initialize(final BoostingComponentBuilder builder) {
        this.managerProvider = new BoostingManagerProvider(builder.dependencies);
        this.gsonProvider = new BoostingGsonProvider(builder.dependencies);
        this.applicationProvider = new BoostingApplicationProvider(builder.dependencies);
        // Takes the repository manager, Gson and Application providers, so it must follow the
        // three lines above.
        this.modelProvider = oa.a_2.b(BoostingModelFactory.create(managerProvider, gsonProvider, applicationProvider));
        // Reads builder.module and modelProvider, so it must come after the model line.
        this.repositoryProvider = oa.a_2.b(BoostingModule_ProvideModel2Factory.create(builder.module, modelProvider));
        this.helperProvider = oa.a_2.b(BoostingModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new BoostingRxErrorHandlerProvider(builder.dependencies);
        this.configProvider = new BoostingConfigProvider(builder.dependencies);
        this.apiProvider = new BoostingApiProvider(builder.dependencies);
        // Assigned last because it takes six of the providers set earlier in this method.
        this.presenterProvider = oa.a_2.b(BoostingPresenterFactory.create(repositoryProvider, helperProvider, rxErrorHandlerProvider, applicationProvider, configProvider, apiProvider));
    }

    /**
     * Asks presenterProvider on every injection and hands the result to ActivityInjector. The
     * returned instance is the same object passed in.
     */
    private BoostingActivity injectActivity(BoostingActivity instance) {
        ActivityInjector.inject(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BoostingActivity activity) {
        injectActivity(activity);
    }

    public static final class BoostingComponentBuilder {
        private AppComponent dependencies;

        private BoostingModule module;

        private BoostingComponentBuilder() {
        }

        /**
         * Returns this so setters can be chained before build().
         */
        public BoostingComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = oa.d_2.a(dependencies);
            return this;
        }

        public BoostingComponentBuilder setModule(BoostingModule module) {
            this.module = oa.d_2.a(module);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the message
         * names the module.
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
     * These wrappers keep only the AppComponent and call it again on every get(). They hold no
     * value of their own.
     */
    private static class BoostingApiProvider implements pa.a_2<AdManager> {
        private final AppComponent component;

        BoostingApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AdManager get() {
            return oa.d_2.b(component.adManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingConfigProvider implements pa.a_2<AppCache> {
        private final AppComponent component;

        BoostingConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppCache get() {
            return oa.d_2.b(component.appCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingRxErrorHandlerProvider implements pa.a_2<RxErrorHandler> {
        private final AppComponent component;

        BoostingRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return oa.d_2.b(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingApplicationProvider implements pa.a_2<Application> {
        private final AppComponent component;

        BoostingApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return oa.d_2.b(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingGsonProvider implements pa.a_2<Gson> {
        private final AppComponent component;

        BoostingGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return oa.d_2.b(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BoostingManagerProvider implements pa.a_2<RepositoryManager> {
        private final AppComponent component;

        BoostingManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            return oa.d_2.b(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
