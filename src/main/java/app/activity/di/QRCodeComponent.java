package app.activity.di;

import android.app.Application;

import com.norrilor.fast.module.common.model.QRCodeModel;
import com.norrilor.fast.module.common.presenter.QRCodePresenter;
import com.norrilor.fast.module.common.presenter.QRCodePresenterFactory;
import com.norrilor.fast.module.common.ui.activity.QRCodeActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import base.ActivityInjector;

import component.AppComponent;

import contract.QRCodeModelContract;
import contract.QRCodeViewContract;

import manager.AdManager;
import manager.ImageLoader;

import model.QRCodeModelModule;

import module.QRCodeModule;
import module.QRCodeRepoFactory;
import module.QRCodeViewFactory;

/**
 * Built only through QRCodeComponentBuilder, since the constructor is private. Each instance holds
 * its own provider chain.
 */
public final class QRCodeComponent implements QRCodeInjector {
  private pa.a_2<QRCodeModel> modelProvider;

  private pa.a_2<QRCodeModelContract> viewProvider;

  private pa.a_2<QRCodeViewContract> repoProvider;

  private pa.a_2<QRCodePresenter> presenterProvider;

  private ImageLoaderProvider apiServiceProvider;

  private GsonProvider cacheProvider;

  private ApplicationProvider clientProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ConfigProvider configProvider;

  public static QRCodeComponentBuilder newBuilder() {
    return new QRCodeComponentBuilder();
  }

  // Model, contract and presenter providers are wrapped so each is created only once.
  private void initialize(final QRCodeComponentBuilder builder) {
    // Order matters: the three app-component lookups come before the model, and
    // errorHandlerProvider and configProvider before the presenter. Each factory gets the field's
    // value at that moment, so moving a line up would pass null.
    this.apiServiceProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new GsonProvider(builder.appComponent);
    // clientProvider is passed to both the model and the presenter, so both read Application
    // through the same lookup.
    this.clientProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        oa.a_2.b(
            QRCodeModelModule.provideModel(apiServiceProvider, cacheProvider, clientProvider));
    this.viewProvider =
        oa.a_2.b(QRCodeViewFactory.create(builder.module, modelProvider));
    this.repoProvider =
        oa.a_2.b(QRCodeRepoFactory.create(builder.module));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Arguments follow the parameter order of QRCodePresenterFactory.create: view, repo, error
    // handler, application, AdManager.
    this.presenterProvider =
        oa.a_2.b(
            QRCodePresenterFactory.create(
                viewProvider, repoProvider, errorHandlerProvider, clientProvider, configProvider));
  }

  /**
   * Asks presenterProvider for the presenter on every call and returns the same activity it was
   * given.
   */
  private QRCodeActivity injectActivity(QRCodeActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(QRCodeActivity activity) {
    injectActivity(activity);
  }

  private QRCodeComponent(QRCodeComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Supplies AdManager from adManager(). Like the other nested providers, it calls the app
   * component at each get(), not once at construction.
   */
  private static class ConfigProvider implements pa.a_2<AdManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdManager get() {
      return oa.d_2.b(appComponent.adManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements pa.a_2<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return oa.d_2.b(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements pa.a_2<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return oa.d_2.b(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements pa.a_2<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return oa.d_2.b(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements pa.a_2<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return oa.d_2.b(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class QRCodeComponentBuilder {
    private QRCodeModule module;

    private AppComponent appComponent;

    private QRCodeComponentBuilder() {
    }

    public QRCodeComponentBuilder module(QRCodeModule module) {
      this.module = oa.d_2.a(module);
      return this;
    }

    public QRCodeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = oa.d_2.a(appComponent);
      return this;
    }

    /**
     * Both module and appComponent must be set. The module is checked first, and the exception
     * message names the type that is missing.
     */
    public QRCodeInjector build() {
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
