/*
 * Web screen model whose Application and Gson fields are written by WebModelInjector and set to
 * null in onDestroy once BaseModel has cleaned up.
 */
package com.norrilor.fast.module.common.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.WebModelContract;

public class WebModel extends BaseModel implements WebModelContract {

    Application application;
    Gson gson;

    public WebModel(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
