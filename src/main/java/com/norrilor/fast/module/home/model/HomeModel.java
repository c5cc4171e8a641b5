/*
 * Model for the home screen built on BaseModel with a repository manager. HomeModelFieldInjector
 * fills its Gson and Application fields, and onDestroy runs the base cleanup and then clears both.
 */
package com.norrilor.fast.module.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import homecontract.HomeContractModel;

public class HomeModel extends BaseModel implements HomeContractModel {

    Gson gson;
    Application application;

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
