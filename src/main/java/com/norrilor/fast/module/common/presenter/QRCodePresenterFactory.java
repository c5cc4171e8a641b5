/*
 * Builds a QRCodePresenter for Dagger in two stages. First the model and view go through the
 * constructor. Then the error handler, application and app manager are written into fields through
 * QRCodePresenterMembersInjector. The five providers are kept for the factory's lifetime and
 * queried on every get, so each call yields a new presenter holding whatever the providers return
 * at that moment.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;
import javax.inject.Provider;

import contract.QRCodeViewContract;
import contract.QRCodeModelContract;

public final class QRCodePresenterFactory implements dagger.internal.Factory<QRCodePresenter> {
    private final Provider<QRCodeModelContract> modelProvider;
    private final Provider<QRCodeViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public QRCodePresenterFactory(Provider<QRCodeModelContract> modelProvider, Provider<QRCodeViewContract> viewProvider,
                                  Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                  Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut that only forwards to the constructor. Nothing is cached, so two calls give
     * two independent factories.
     */
    public static QRCodePresenterFactory create(Provider<QRCodeModelContract> modelProvider, Provider<QRCodeViewContract> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                Provider<AppManager> appManagerProvider) {
        return new QRCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
    }

    @Override
    public QRCodePresenter get() {
        QRCodePresenter instance = new QRCodePresenter(modelProvider.get(), viewProvider.get());
        // These setters run on the finished instance, so the presenter's constructor body never
        // sees these three values. Adding a dependency here means adding a matching setter and
        // field as well.
        QRCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        QRCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        QRCodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
