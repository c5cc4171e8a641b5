/*
 * Builds the object graph that supplies a WebActivity with its presenter. It pulls six values from
 * the AppComponent, including an extras cache keyed by String that only the presenter receives.
 * The builder requires a WebModule and an AppComponent. initialize wires adapters that query the
 * app component on every get(), plus model, contract, view and presenter providers wrapped in
 * DoubleCheck and built lazily. The first inject() call constructs the presenter and its
 * dependencies. Later calls on the same component reuse that presenter.
 */
package app.activity.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.norrilor.fast.module.common.model.WebModel;
import com.norrilor.fast.module.common.presenter.WebPresenter;
import com.norrilor.fast.module.common.presenter.WebPresenterFactory;
import com.norrilor.fast.module.common.ui.activity.WebActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import base.ActivityInjector;

import com.jess.arms.integration.cache.Cache;

import com.jess.arms.di.component.AppComponent;

import contract.WebModelContract;
import contract.WebViewContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import model.WebModelModule;

import module.WebModule;
import module.WebRepositoryFactory;
import module.WebViewFactory;

public final class WebComponent implements WebInjector {
  private Provider<WebModel> modelProvider;

  private Provider<WebModelContract> repositoryProvider;

  private Provider<WebViewContract> viewProvider;

  private Provider<WebPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ExtrasProvider extrasProvider;

  private AppManagerProvider appManagerProvider;

  public static WebComponentBuilder newBuilder() {
    return new WebComponentBuilder();
  }

  // Model, contract and presenter providers are wrapped so each is created only once.
  private void initialize(final WebComponentBuilder builder) {
    // The repository manager, Gson and Application adapters must be assigned before modelProvider,
    // because provideModel receives these fields' current values; assigning them later would pass
    // null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // applicationProvider is passed to both the model and the presenter, so both read Application
    // through the same lookup.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            WebModelModule.provideModel(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract comes from the module and the cached model, and is itself cached, so repeated
    // get() calls return one contract.
    this.repositoryProvider = DoubleCheck.provider(WebRepositoryFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(WebViewFactory.create(builder.module));
    // The three adapters used only by the presenter are created here, after the view and before
    // presenterProvider reads them.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.extrasProvider = new ExtrasProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers in the parameter order of WebPresenterFactory.create: repository, view,
    // error handler, application, extras cache, AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            WebPresenterFactory.create(
                repositoryProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                extrasProvider,
                appManagerProvider));
  }

  private WebActivity injectActivity(WebActivity instance) {
    // The first call builds and caches the presenter. A null returned by any app component method
    // queried along the way throws NullPointerException here, during injection rather than during
    // build().
    ActivityInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WebActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private, so instances come only from WebComponentBuilder.build() after both inputs are
   * checked.
   */
  private WebComponent(WebComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Supplies AppManager from appManager(). Like the other nested providers, it calls the app
   * component at each get(), not once at construction.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls repositoryManager() anew. Only the model built from it is cached, through
   * modelProvider.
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

  /**
   * Supplies the RxErrorHandler passed to the presenter. A null from rxErrorHandler() throws
   * NullPointerException instead of being forwarded.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the extras cache from extras() on the app component.
   */
  private static class ExtrasProvider implements Provider<Cache<String, Object>> {
    private final AppComponent appComponent;

    ExtrasProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Cache<String, Object> get() {
      // A null extras() result throws NullPointerException with the non-@Nullable message.
      return Preconditions.checkNotNull(appComponent.extras(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson reaches only the model, through provideModel.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns application() on each get(). A null result throws NullPointerException before it
   * reaches the model or presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two inputs initialize() reads. Both are required, and a second call to a setter
   * replaces the first value.
   */
  public static final class WebComponentBuilder {
    private WebModule module;

    private AppComponent appComponent;

    private WebComponentBuilder() {
    }

    public WebComponentBuilder module(WebModule module) {
      // Null is rejected here with NullPointerException rather than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public WebComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebInjector build() {
      // The module is checked first, so when both fields are missing the message names WebModule.
      if (module == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WebComponent(this);
    }
  }
}
