/*
 * Static setters that write the error handler, application, cache and app manager directly into
 * WebPresenter's fields, with no checks. WebPresenterFactory calls each one once for every new
 * presenter, and any later call simply replaces the earlier value, null included.
 */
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

    public static void injectCacheManager(WebPresenter instance, Cache<String, Object> cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectAppManager(WebPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
