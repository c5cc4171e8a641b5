/*
 * QR code model whose package-private Application and Gson fields are filled from outside through
 * QRCodeModelInjector in the same package and set to null in onDestroy, so they must not be used
 * after destruction.
 */
package com.norrilor.fast.module.common.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.QRCodeModelContract;

public class QRCodeModel extends BaseModel implements QRCodeModelContract {

    Application application;
    Gson gson;

    public QRCodeModel(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
