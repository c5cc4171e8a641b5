/*
 * Static setters that write the error handler, application and app manager straight into
 * QRCodePresenter's fields, with no checks. QRCodePresenterFactory calls all three right after
 * constructing each presenter, and any value passed, null included, replaces the field.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class QRCodePresenterMembersInjector {
    public static void injectErrorHandler(QRCodePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(QRCodePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(QRCodePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
