/*
 * Builds the object graph that supplies a MainActivity with its MainPresenter. The builder gathers
 * a MainModule and the shared AppComponent, and initialize links factories into a provider chain
 * that runs from the AppComponent adapters through model and repository to the presenter. Values
 * taken straight from AppComponent are fetched anew on each request. The model, repository, view
 * and presenter are DoubleCheck-cached per component, so a component injects the same presenter
 * every time. build refuses to run until both inputs are present.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import base.ActivityInjector;

import com.jess.arms.integration.cache.Cache;

import com.norrilor.fast.module.main.model.MainModel;
import com.norrilor.fast.module.main.presenter.MainPresenter;
import com.norrilor.fast.module.main.ui.activity.MainActivity;
import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;

import contract.MainModelContract;
import contract.MainView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import model.MainModelFactory;

import module.MainModule;
import module.MainModule_ProvideModelFactory;
import module.MainModule_ProvideViewFactory;

import presenter.MainPresenterFactory;

public final class MainComponent implements MainInjector {
    private MainRepositoryManagerProvider repositoryManagerProvider;

    private MainGsonProvider gsonProvider;

    private MainApplicationProvider applicationProvider;

    /**
     * Single instance per component thanks to DoubleCheck; the repository provider below depends
     * on it.
     */
    private Provider<MainModel> modelProvider;

    private Provider<MainModelContract> repositoryProvider;

    private Provider<MainView> viewProvider;

    private MainRxErrorHandlerProvider rxErrorHandlerProvider;

    private MainExtrasProvider extrasProvider;

    private MainAppManagerProvider appManagerProvider;

    /**
     * The end of the chain; once first requested it stays fixed for this component.
     */
    private Provider<MainPresenter> presenterProvider;

    /**
     * Reached only via the builder, whose build has verified both inputs, so initialize never sees
     * a null module or AppComponent.
     */
    private MainComponent(MainComponentBuilder builder) {
        initialize(builder);
    }

    public static MainComponentBuilder builder() {
        return new MainComponentBuilder();
    }

    /**
     * Each factory holds the provider references it is given, so assignments must run top to
     * bottom; a provider used before its own line would be passed as null.
     */
    private void initialize(final MainComponentBuilder builder) {
        this.repositoryManagerProvider = new MainRepositoryManagerProvider(builder.dependencies);
        this.gsonProvider = new MainGsonProvider(builder.dependencies);
        this.applicationProvider = new MainApplicationProvider(builder.dependencies);
        this.modelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module turns the cached MainModel into the MainModelContract the presenter consumes.
        this.repositoryProvider = DoubleCheck.provider(MainModule_ProvideModelFactory.create(builder.module, modelProvider));
        // The view comes from the module and is cached once, independent of the model chain.
        this.viewProvider = DoubleCheck.provider(MainModule_ProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new MainRxErrorHandlerProvider(builder.dependencies);
        this.extrasProvider = new MainExtrasProvider(builder.dependencies);
        this.appManagerProvider = new MainAppManagerProvider(builder.dependencies);
        this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, extrasProvider, appManagerProvider));
    }

    /**
     * presenterProvider.get() triggers lazy creation of the whole cached chain on first use and
     * returns the stored presenter afterwards.
     */
    private MainActivity injectActivity(MainActivity instance) {
        ActivityInjector.inject(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(MainActivity activity) {
        injectActivity(activity);
    }

    public static final class MainComponentBuilder {
        private AppComponent dependencies;

        private MainModule module;

        private MainComponentBuilder() {
        }

        /**
         * Null is refused immediately with a NullPointerException; a later call simply overwrites
         * the stored value.
         */
        public MainComponentBuilder setDependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public MainComponentBuilder setModule(MainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Validation order is module then AppComponent, so a builder missing both reports the
         * module; every successful call yields a separate component with separate caches.
         */
        public MainInjector build() {
            if (module == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponent(this);
        }
    }

    /**
     * Adapters like this one forward to AppComponent on each get() without caching and turn a null
     * return into a NullPointerException carrying the message below.
     */
    private static class MainAppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        MainAppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainExtrasProvider implements Provider<Cache<String, Object>> {
        private final AppComponent component;

        MainExtrasProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Cache<String, Object> get() {
            return Preconditions.checkNotNull(component.extras(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        MainRxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        MainApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainGsonProvider implements Provider<Gson> {
        private final AppComponent component;

        MainGsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        MainRepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
