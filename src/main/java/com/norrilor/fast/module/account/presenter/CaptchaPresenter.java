/*
 * Presenter with no model or view types that only holds Application, RxErrorHandler and AppManager
 * references and drops them in onDestroy after the base cleanup runs.
 */
package com.norrilor.fast.module.account.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CaptchaPresenter extends BasePresenter {

    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

}
