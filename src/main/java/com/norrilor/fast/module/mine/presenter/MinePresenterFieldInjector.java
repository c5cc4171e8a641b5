/*
 * Gives each of MinePresenter's three injectable fields its own static setter. Each setter
 * replaces the current value and must be called from this package, because the fields are
 * package-private.
 */
package com.norrilor.fast.module.mine.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class MinePresenterFieldInjector {
  public static void setAppManager(MinePresenter target, AppManager appManager) {
    target.appManager = appManager;
  }

  public static void setApplication(MinePresenter target, Application application) {
    target.application = application;
  }

  public static void setRxErrorHandler(MinePresenter target, RxErrorHandler rxErrorHandler) {
    target.rxErrorHandler = rxErrorHandler;
  }
}
