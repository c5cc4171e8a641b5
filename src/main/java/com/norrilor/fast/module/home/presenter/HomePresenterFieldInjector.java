/*
 * Gives each of HomePresenter's three injectable fields its own static setter. Each setter
 * overwrites the current value and works only from this package, because the fields are
 * package-private.
 */
package com.norrilor.fast.module.home.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class HomePresenterFieldInjector {
  public static void setAppManager(HomePresenter target, AppManager appManager) {
    target.appManager = appManager;
  }

  public static void setApplication(HomePresenter target, Application application) {
    target.application = application;
  }

  public static void setRxErrorHandler(HomePresenter target, RxErrorHandler rxErrorHandler) {
    target.rxErrorHandler = rxErrorHandler;
  }
}
