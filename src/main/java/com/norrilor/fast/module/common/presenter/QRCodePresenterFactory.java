package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import pa.a_2;

import s3.QRCodeViewContract;
import s3.QRCodeModelContract;

public final class QRCodePresenterFactory implements oa.b_2<QRCodePresenter> {
    private final a_2<QRCodeModelContract> modelProvider;
    private final a_2<QRCodeViewContract> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<z9.d_2> dataManagerProvider;

    public QRCodePresenterFactory(a_2<QRCodeModelContract> modelProvider, a_2<QRCodeViewContract> viewProvider,
                                  a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                                  a_2<z9.d_2> dataManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static QRCodePresenterFactory create(a_2<QRCodeModelContract> modelProvider, a_2<QRCodeViewContract> viewProvider,
                                                a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                                                a_2<z9.d_2> dataManagerProvider) {
        return new QRCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, dataManagerProvider);
    }

    @Override
    public QRCodePresenter get() {
        QRCodePresenter instance = new QRCodePresenter(modelProvider.get(), viewProvider.get());
        QRCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        QRCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        QRCodePresenterMembersInjector.injectDataService(instance, dataManagerProvider.get());
        return instance;
    }
}
