/*
 * Assembles the user page's presenter by hand. A builder collects the app component and the page's
 * module. inject creates a model, sets its Gson and Application, and hands it to
 * MinePresenterFactory with the view and the app-wide error handler, application and manager.
 */
package component;

import com.jess.arms.di.component.AppComponent;
import com.norrilor.fast.module.mine.model.MineModel;
import com.norrilor.fast.module.mine.model.MineModelFieldInjector;
import com.norrilor.fast.module.mine.ui.fragment.MineFragment;

import app.mine.di.MinePresenterFactory;
import module.MineModule;

/** Builds the user page's presenter from the app component and the page's module. */
public final class DaggerMineComponent {
    private final AppComponent appComponent;
    private final MineModule mineModule;

    private DaggerMineComponent(Builder builder) {
        appComponent = builder.appComponent;
        mineModule = builder.mineModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MineFragment fragment) {
        // get runs at once, so every inject builds a new presenter around a new model, with the
        // method references bound to this component's fields.
        fragment.setPresenter(MinePresenterFactory.create(() -> {
            MineModel model = new MineModel(appComponent.repositoryManager());
            MineModelFieldInjector.setGson(model, appComponent.gson());
            MineModelFieldInjector.setApplication(model, appComponent.application());
            return model;
        }, mineModule::provideView, appComponent::rxErrorHandler, appComponent::application, appComponent::appManager).get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MineModule mineModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder mineModule(MineModule mineModule) {
            this.mineModule = mineModule;
            return this;
        }

        public DaggerMineComponent build() {
            // Both parts are required, so inject never meets a null component or module.
            if (appComponent == null || mineModule == null) {
                throw new IllegalStateException("AppComponent and MineModule must be set");
            }
            return new DaggerMineComponent(this);
        }
    }
}
