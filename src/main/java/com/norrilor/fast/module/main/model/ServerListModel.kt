package com.norrilor.fast.module.main.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import contract.ServerListModel2

import javax.inject.Inject

class ServerListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    ServerListModel2 {


    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
