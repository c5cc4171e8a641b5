package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;

public final class WebPresenterMembersInjector {
    public static void injectErrorHandler(WebPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WebPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectWebService(WebPresenter instance, Cache<String, Object> cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectDataService(WebPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
}
