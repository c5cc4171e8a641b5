/*
 * Builds the object graph that gives a PreviewImageActivity its presenter. The builder takes a
 * PreviewImageModule and the AppComponent and checks that both are set. The private constructor
 * then wires a chain of providers: the repository manager comes from the app component, followed
 * by the model, contract, view and presenter, each wrapped in DoubleCheck. Nothing is created at
 * build time. The first inject call pulls the presenter, which pulls the contract and then the
 * model. Later inject calls on the same component get that same presenter.
 */
package app.activity.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import base.ActivityInjector;

import com.norrilor.fast.module.common.model.PreviewImageModel;
import com.norrilor.fast.module.common.presenter.PreviewImagePresenter;
import com.norrilor.fast.module.common.presenter.PreviewImagePresenterFactory;
import com.norrilor.fast.module.common.ui.activity.PreviewImageActivity;

import com.jess.arms.di.component.AppComponent;

import contract.PreviewImageModelContract;
import contract.PreviewImageViewContract;

import com.jess.arms.integration.IRepositoryManager;

import model.PreviewImageModelModule;

import module.PreviewImageModule;
import module.PreviewImageRepositoryFactory;
import module.PreviewImageViewFactory;

public final class PreviewImageComponent implements PreviewImageInjector {
  private Provider<PreviewImageModel> modelProvider;

  private Provider<PreviewImageModelContract> repositoryProvider;

  private Provider<PreviewImageViewContract> viewProvider;

  private Provider<PreviewImagePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  public static PreviewImageComponentBuilder newBuilder() {
    return new PreviewImageComponentBuilder();
  }

  // Model, contract and presenter providers are wrapped so each is created only once.
  private void initialize(final PreviewImageComponentBuilder builder) {
    // This is assigned first because the model factory on the next statement takes this field's
    // current value; swapping the two would pass it null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PreviewImageModelModule.provideModel(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(PreviewImageRepositoryFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(PreviewImageViewFactory.create(builder.module));
    // This stays last because the presenter factory needs both repositoryProvider and viewProvider
    // already assigned above.
    this.presenterProvider =
        DoubleCheck.provider(
            PreviewImagePresenterFactory.create(repositoryProvider, viewProvider));
  }

  private PreviewImageActivity injectActivity(PreviewImageActivity instance) {
    // After the first call, presenterProvider.get() returns the cached presenter, so every
    // activity injected by one component shares a single presenter.
    ActivityInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PreviewImageActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private, so instances come only from PreviewImageComponentBuilder.build(), which has already
   * rejected a missing module or app component.
   */
  private PreviewImageComponent(PreviewImageComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Calls repositoryManager() on the app component at each get(), not once at construction.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class PreviewImageComponentBuilder {
    private PreviewImageModule module;

    private AppComponent appComponent;

    private PreviewImageComponentBuilder() {
    }

    /**
     * Passing null throws NullPointerException here rather than at build().
     */
    public PreviewImageComponentBuilder module(PreviewImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PreviewImageComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PreviewImageInjector build() {
      // The module is checked first. If both fields are unset, the message names
      // PreviewImageModule, so a half-configured component is never created.
      if (module == null) {
        throw new IllegalStateException(PreviewImageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PreviewImageComponent(this);
    }
  }
}
