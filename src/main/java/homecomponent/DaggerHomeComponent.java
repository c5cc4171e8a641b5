/*
 * Assembles the home page's presenter by hand from a builder that demands both the app component
 * and the page's module. inject builds a model from the repository manager and sets its Gson and
 * Application. It then creates the presenter with that model and the module's view, and sets the
 * error handler, application and app manager on the presenter.
 */
package homecomponent;

import com.jess.arms.di.component.AppComponent;
import com.norrilor.fast.module.home.model.HomeModel;
import com.norrilor.fast.module.home.model.HomeModelFieldInjector;
import com.norrilor.fast.module.home.presenter.HomePresenter;
import com.norrilor.fast.module.home.presenter.HomePresenterFieldInjector;
import com.norrilor.fast.module.home.ui.fragment.HomeFragment;

import homemodule.HomeModule;

/** Builds the home page's presenter from the app component and the page's module. */
public final class DaggerHomeComponent {
    private final AppComponent appComponent;
    private final HomeModule homeModule;

    private DaggerHomeComponent(Builder builder) {
        appComponent = builder.appComponent;
        homeModule = builder.homeModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeFragment fragment) {
        HomeModel model = new HomeModel(appComponent.repositoryManager());
        HomeModelFieldInjector.setGson(model, appComponent.gson());
        HomeModelFieldInjector.setApplication(model, appComponent.application());
        HomePresenter presenter = new HomePresenter(model, homeModule.provideView());
        HomePresenterFieldInjector.setRxErrorHandler(presenter, appComponent.rxErrorHandler());
        HomePresenterFieldInjector.setApplication(presenter, appComponent.application());
        HomePresenterFieldInjector.setAppManager(presenter, appComponent.appManager());
        // The fragment receives the presenter only after all its fields are set, and each inject
        // call makes a new model and presenter.
        fragment.setPresenter(presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeModule homeModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = homeModule;
            return this;
        }

        public DaggerHomeComponent build() {
            // Failing at build time means inject never dereferences a null component or module.
            if (appComponent == null || homeModule == null) {
                throw new IllegalStateException("AppComponent and HomeModule must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
