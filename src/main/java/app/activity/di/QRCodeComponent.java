/*
 * Builds the object graph that supplies a QRCodeActivity with its presenter. The builder requires
 * a QRCodeModule and the AppComponent. initialize then chains the providers. Five small adapters
 * read the repository manager, Gson, Application, RxErrorHandler and AppManager from the app
 * component on every get(). DoubleCheck wraps the model, contract, view and presenter, so each is
 * built at most once per component. The graph is lazy: the first inject() call builds the
 * presenter and whatever it pulls from these providers. Repeated inject() calls on one component
 * share one presenter.
 */
package app.activity.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.norrilor.fast.module.common.model.QRCodeModel;
import com.norrilor.fast.module.common.presenter.QRCodePresenter;
import com.norrilor.fast.module.common.presenter.QRCodePresenterFactory;
import com.norrilor.fast.module.common.ui.activity.QRCodeActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import base.ActivityInjector;

import com.jess.arms.di.component.AppComponent;

import contract.QRCodeModelContract;
import contract.QRCodeViewContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import model.QRCodeModelModule;

import module.QRCodeModule;
import module.QRCodeRepositoryFactory;
import module.QRCodeViewFactory;

public final class QRCodeComponent implements QRCodeInjector {
  private Provider<QRCodeModel> modelProvider;

  private Provider<QRCodeModelContract> repositoryProvider;

  private Provider<QRCodeViewContract> viewProvider;

  private Provider<QRCodePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  public static QRCodeComponentBuilder newBuilder() {
    return new QRCodeComponentBuilder();
  }

  // Model, contract and presenter providers are wrapped so each is created only once.
  private void initialize(final QRCodeComponentBuilder builder) {
    // Order matters: the three app-component lookups come before the model, and
    // errorHandlerProvider and appManagerProvider before the presenter. Each factory gets the
    // field's value at that moment, so moving a line up would pass null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // applicationProvider is passed to both the model and the presenter, so both read Application
    // through the same lookup.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            QRCodeModelModule.provideModel(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract is built by the module from the cached model, so every get() here yields the
    // same contract over the same model.
    this.repositoryProvider =
        DoubleCheck.provider(QRCodeRepositoryFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(QRCodeViewFactory.create(builder.module));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the parameter order of QRCodePresenterFactory.create: repository, view,
    // error handler, application, AppManager.
    this.presenterProvider =
        DoubleCheck.provider(
            QRCodePresenterFactory.create(
                repositoryProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider));
  }

  private QRCodeActivity injectActivity(QRCodeActivity instance) {
    // The first call builds and caches the presenter together with the dependencies it pulls. A
    // null from any app component method queried along the way throws NullPointerException here,
    // during injection rather than during build().
    ActivityInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(QRCodeActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private, so the only way in is QRCodeComponentBuilder.build(), which has already rejected a
   * missing module or app component.
   */
  private QRCodeComponent(QRCodeComponentBuilder builder) {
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
   * Not wrapped in DoubleCheck, so each get() calls repositoryManager() again and returns whatever
   * the app component gives at that moment.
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
   * Gson is passed only to the model, through provideModel.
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
   * Returns application() from the app component. A null result throws NullPointerException
   * instead of reaching the model or presenter.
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
   * Collects the two inputs that initialize() reads. Both are required, and calling a setter again
   * replaces the earlier value.
   */
  public static final class QRCodeComponentBuilder {
    private QRCodeModule module;

    private AppComponent appComponent;

    private QRCodeComponentBuilder() {
    }

    public QRCodeComponentBuilder module(QRCodeModule module) {
      // Null is rejected here with NullPointerException, before build() runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public QRCodeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QRCodeInjector build() {
      // The module is checked first, so when both fields are missing the message names
      // QRCodeModule.
      if (module == null) {
        throw new IllegalStateException(QRCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QRCodeComponent(this);
    }
  }
}
