/*
 * Declares no data operations: it only carries an injected Gson and Application, and its onDestroy
 * simply delegates, so all repository handling stays in BaseModel.
 */
package com.norrilor.fast.module.main.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import contract.ServerListModelContract

import javax.inject.Inject

class ServerListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    ServerListModelContract {


    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
