/*
 * Model for the "mine" screen built on BaseModel. MineModelFieldInjector sets its Gson and
 * Application fields, and onDestroy runs the base cleanup and then nulls both.
 */
package com.norrilor.fast.module.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import minecontract.UserService;

public class MineModel extends BaseModel implements UserService {
 
    Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
