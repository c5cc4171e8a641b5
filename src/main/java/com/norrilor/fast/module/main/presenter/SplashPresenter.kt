/*
 * Keeps the tick count and the subscription as mutable state shared with the view. The view may
 * change either count field between ticks, and only disposeTimer, which onDestroy also runs, stops
 * the ticks.
 */
package com.norrilor.fast.module.main.presenter

import android.app.Application

import com.jess.arms.integration.AppManager
import com.jess.arms.integration.cache.Cache
import com.jess.arms.mvp.BasePresenter
import com.norrilor.fast.bean.Event

import app.util.EventUtils

import contract.SplashModelContract
import contract.SplashView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Presenter for the splash screen: a one-second timer that waits at most maxSeconds for the
 * app-open ad, asking the view to show it on every tick, then opens the main screen.
 */
class SplashPresenter(model: SplashModelContract, rootView: SplashView) :
    BasePresenter<SplashModelContract, SplashView>(model, rootView) {

    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var repository: Cache<String, Any>

    @Inject
    lateinit var settingsStore: AppManager

    /** Seconds the timer has run; the splash sets it to maxSeconds when the ad fails to load. */
    var elapsedSeconds = 0
    var maxSeconds = 5

    private var timer: Disposable? = null

    fun startTimer() {
        // A second call while the timer runs is ignored, so ticks never double up.
        if (timer != null) return
        // Example: with maxSeconds 5, the first tick comes after one second, ticks 1 to 4 call
        // showAd, and tick 5 navigates. Setting elapsedSeconds to 5 early makes the next tick 6,
        // which navigates.
        timer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                elapsedSeconds++
                if (elapsedSeconds >= maxSeconds) {
                    mRootView?.navigateToMain()
                } else {
                    mRootView?.showAd()
                }
            }
    }

    fun disposeTimer() {
        timer?.dispose()
        // Nulling the field lets startTimer begin again, and counting resumes from the current
        // elapsedSeconds rather than from zero.
        timer = null
    }

    /** Ad events go out as "ad_event", like the other screens' ad events. */
    fun adEvent(event: Event) {
        EventUtils.postEventWithObject("ad_event", event)
    }

    override fun onDestroy() {
        disposeTimer()
        super.onDestroy()
    }
}
