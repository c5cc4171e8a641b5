/*
 * Receives the app's lifecycle callbacks and sets up shared services at startup. attachBaseContext
 * installs MultiDex first. onCreate does the rest only in the main process, in this order: utility
 * and toast helpers, the global message listener, the ads SDK, and then deferred work handed to
 * TaskExecutor. Later code relies on this order: ToastUtil's context and PrefsManager exist only
 * after step one.
 */
package app.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.norrilor.fast.R;
import com.jess.arms.base.BaseApplication;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;

import app.util.ToastUtils;
import config.StorageConfig;
import image.ImageLoader;
import task.TaskExecutor;

/**
 * App的代理类,将生命周期代理到此处
 */
public class AppDelegate implements AppLifecycles {

  @Override
  public void attachBaseContext(Context base) {
    // MultiDex must be installed here, before any class from a secondary dex file is loaded.
    MultiDex.install(base);
  }


  @Override
  public void onCreate(Application application) {
    // Secondary processes get none of the setup below, including the message listener.
    if (!ProcessUtils.isMainProcess()) {
      return;
    }
    // Utils.init must come first, since MessageHandler and ToastUtil reach the app through
    // Utils.getApp().
    Utils.init(application);
    // Sets ToastUtil's static context and initializes PrefsManager, which HeaderInterceptor reads
    // for each request.
    ToastUtil.init(application);
    ToastUtils.init(application);

    registerMessageHandler(application);

    if (ContextCompat.checkSelfPermission(application,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      FileUtils.createOrExistsDir(StorageConfig.basePath + File.separator + "log");
    }

    initSdk(application);

    // These steps go through TaskExecutor instead of running inline, so their timing depends on
    // that executor.
    TaskExecutor.execute(() -> initLazyComponents(application));
  }

  private void initSdk(Application application) {
    MobileAds.initialize(application, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus result) {
      }
    });
  }


  @Override
  public void onTerminate(Application application) {
  }

  /**
   * Turns LeakCanary's watcher off by storing RefWatcher.DISABLED under RefWatcher's class name in
   * the component extras, then sets the ImageLoader default image.
   */
  private void initLazyComponents(Application application) {
    disableLeakCanary(application);
    runDelayedTasks();
    ImageLoader.setDefaultImage(R.drawable.product_default_icon);
  }

  private void disableLeakCanary(Application application) {
    if (application instanceof BaseApplication) {
      // Only for BaseApplication applications, whose component carries the extras map.
      ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
    }
  }

  private void registerMessageHandler(Application application) {
    // Any earlier listener is replaced; onCreate calls this once per main process.
    ArmsUtils.obtainAppComponentFromContext(application).appManager().setMessageListener(new MessageHandler());
  }

  private void runDelayedTasks() {
  }
}
