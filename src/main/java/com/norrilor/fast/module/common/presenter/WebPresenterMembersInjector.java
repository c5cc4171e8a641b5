package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import z9.d_2;

public final class WebPresenterMembersInjector {
    public static void injectErrorHandler(WebPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WebPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectWebService(WebPresenter instance, w9.c_2 cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectDataService(WebPresenter instance, d_2 dataManager) {
        instance.dataManager = dataManager;
    }
}
