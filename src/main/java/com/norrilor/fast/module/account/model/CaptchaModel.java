/*
 * Model holding package-private Application and Gson references, which are cleared in onDestroy
 * after the base class tears down.
 */
package com.norrilor.fast.module.account.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class CaptchaModel extends BaseModel {

    Application application;
    Gson gson;

    /**
     * Passes null to BaseModel, so no repository manager is given to this model.
     */
    protected CaptchaModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
