/*
 * Presenter that links the home contract model to its view through BasePresenter.
 * HomePresenterFieldInjector sets its error handler, app manager and Application after
 * construction, and onDestroy runs the base cleanup and then nulls all three.
 */
package com.norrilor.fast.module.home.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import homecontract.HomeContractModel;
import homecontract.HomeContractView;

import com.jess.arms.integration.AppManager;

public class HomePresenter extends BasePresenter<HomeContractModel, HomeContractView> {

    /**
     * Package-private so the injector in this package can assign it.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;

    public HomePresenter(HomeContractModel model, HomeContractView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.application = null;
    }



}
