/*
 * Presenter linking a UserService model to a MineView through BasePresenter.
 * MinePresenterFieldInjector sets its error handler, app manager and Application, and onDestroy
 * nulls all three after the base cleanup.
 */
package com.norrilor.fast.module.mine.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.MineView;
import minecontract.UserService;

import com.jess.arms.integration.AppManager;

public class MinePresenter extends BasePresenter<UserService, MineView> {

    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;

    public MinePresenter(UserService model, MineView rootView) {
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
