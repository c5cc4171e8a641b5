/*
 * Presenter for the server list sheet that adds no behavior of its own. Model and view go to
 * BasePresenter through the constructor, and four fields are injected afterwards.
 */
package com.norrilor.fast.module.main.presenter

import android.app.Application

import com.jess.arms.integration.AppManager
import com.jess.arms.integration.cache.Cache
import com.jess.arms.mvp.BasePresenter

import contract.ServerListModelContract
import contract.ServerListView

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import javax.inject.Inject

/** Presenter for the server list sheet; the sheet reads the kept list itself. */
class ServerListPresenter(model: ServerListModelContract, rootView: ServerListView) :
    BasePresenter<ServerListModelContract, ServerListView>(model, rootView) {

    /**
     * These fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException. Nothing in this class reads them.
     */
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var repository: Cache<String, Any>

    @Inject
    lateinit var settingsStore: AppManager
}
