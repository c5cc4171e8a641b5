package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import pa.a_2;

import s3.WebModelContract;
import s3.WebViewContract;

public final class WebPresenterFactory implements oa.b_2<WebPresenter> {
    private final a_2<WebModelContract> modelProvider;
    private final a_2<WebViewContract> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<w9.c_2> cacheManagerProvider;
    private final a_2<z9.d_2> dataManagerProvider;

    public WebPresenterFactory(a_2<WebModelContract> modelProvider, a_2<WebViewContract> viewProvider,
                               a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                               a_2<w9.c_2> cacheManagerProvider, a_2<z9.d_2> dataManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static WebPresenterFactory create(a_2<WebModelContract> modelProvider, a_2<WebViewContract> viewProvider,
                    a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                    a_2<w9.c_2> cacheManagerProvider, a_2<z9.d_2> dataManagerProvider) {
        return new WebPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheManagerProvider, dataManagerProvider);
    }

    @Override
    public WebPresenter get() {
        WebPresenter instance = new WebPresenter(modelProvider.get(), viewProvider.get());
        WebPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WebPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        WebPresenterMembersInjector.injectWebService(instance, cacheManagerProvider.get());
        WebPresenterMembersInjector.injectDataService(instance, dataManagerProvider.get());
        return instance;
    }
}
