/*
 * Provides one network call: getbg obtains the ApiService Retrofit proxy from the repository
 * manager and returns its stream passed through DefaultTransform. Injected Gson and Application
 * fields are held, and teardown is left to BaseModel.
 */
package com.norrilor.fast.module.main.model

import android.app.Application

import com.norrilor.component.commonsdk.entity.Response
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import contract.SplashModelContract

import io.reactivex.Observable

import api.ApiService

import common.DefaultTransform

import javax.inject.Inject

class SplashModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager),
    SplashModelContract {


    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * All six arguments pass to the service unchanged, so paging and ordering follow
     * ApiService.getbg; the proxy is requested from the repository manager anew on every call.
     */
    override fun getbg(
        categoryName: String,
        page: Int,
        perPage: Int,
        order: String,
        cat: Int,
        adsCat: Int
    ): Observable<Response> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).getbg(
            categoryName,
            page,
            perPage,
            order,
            cat,
            adsCat
        ).compose(DefaultTransform())
    }
}
