/*
 * Builds a WebPresenter for Dagger. The model and view providers feed the constructor. Four more
 * providers then fill the error handler, application, cache and app manager fields through
 * WebPresenterMembersInjector. Every get queries all six providers, so the factory shares nothing
 * between presenters itself; any sharing comes from the providers' own scope.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import javax.inject.Provider;

import contract.WebModelContract;
import contract.WebViewContract;

public final class WebPresenterFactory implements dagger.internal.Factory<WebPresenter> {
    private final Provider<WebModelContract> modelProvider;
    private final Provider<WebViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    /**
     * A cache from string keys to arbitrary objects. The same provider serves every presenter this
     * factory builds.
     */
    private final Provider<Cache<String, Object>> cacheManagerProvider;
    private final Provider<AppManager> appManagerProvider;

    public WebPresenterFactory(Provider<WebModelContract> modelProvider, Provider<WebViewContract> viewProvider,
                               Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                               Provider<Cache<String, Object>> cacheManagerProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut to the constructor, taking the six providers in the same order and caching
     * nothing.
     */
    public static WebPresenterFactory create(Provider<WebModelContract> modelProvider, Provider<WebViewContract> viewProvider,
                    Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                    Provider<Cache<String, Object>> cacheManagerProvider, Provider<AppManager> appManagerProvider) {
        return new WebPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheManagerProvider, appManagerProvider);
    }

    @Override
    public WebPresenter get() {
        WebPresenter instance = new WebPresenter(modelProvider.get(), viewProvider.get());
        // These four setters run on the already built instance, in this order, before it is
        // returned. The presenter's constructor body therefore never sees these values, and a new
        // dependency needs a setter call here.
        WebPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WebPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        WebPresenterMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        WebPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
