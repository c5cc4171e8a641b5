/*
 * Drives the interstitial-ad step of a boosting screen. When an event tagged "start_v_service_suc"
 * arrives, loadInterstitialAd does one of two things: it requests an interstitial for the unit
 * chosen by slot, or, when the payload is false or the ten-minute cool-down is active, it runs the
 * progress bar to 100 and finishes. Each of the load, show, click, fail and dismiss callbacks
 * posts an "ad_event" Event and reads or advances slot. slot decides whether "start_v_service" is
 * posted again, whether boosting ends with a toast, and which unit later reports name. isAdLoading
 * is shared with an app-status listener registered by loadData, and setDestroyed blocks new
 * requests and showing. The failure count and the cool-down timestamp are read and written through
 * PrefsManager, not held in fields here.
 */
package com.norrilor.fast.module.main.presenter

import android.app.Activity
import android.app.Application
import android.os.Handler

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.cache.Cache
import com.norrilor.fast.R
import com.norrilor.fast.bean.AdPosition
import com.norrilor.fast.bean.AdType
import com.norrilor.fast.bean.Event
import com.norrilor.fast.util.PrefsManager
import com.jess.arms.mvp.BasePresenter

import contract.BoostingModelContract
import contract.BoostingView

import app.core.ToastUtil

import app.util.EventUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import org.simple.eventbus.Subscriber


import javax.inject.Inject

/**
 * Presenter for Boosting Activity.
 */
class BoostingPresenter : BasePresenter<BoostingModelContract, BoostingView> {

    /**
     * Field injection fills these four properties after construction; because they are lateinit,
     * reading one before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var repository: Cache<String, Any>

    @Inject
    lateinit var settingsStore: AppManager

    // 0 selects the first ad unit, any other value the second one
    var slot = 1
    /**
     * Set only through setDestroyed; while true, loadInterstitialAd returns before building a
     * request, and an ad that finishes loading afterwards is not shown.
     */
    var mAdResetFlag = false

    /**
     * True from the moment an ad is shown until it is dismissed or fails to show, and set false
     * after a failed load; the background listener skips stopping the service and finishing while
     * it is true.
     */
    private var isAdLoading = false

    constructor(model: BoostingModelContract, rootView: BoostingView) : super(model, rootView) {}

    /**
     * Runs when an event tagged "start_v_service_suc" is delivered, with suc as its payload; it
     * ends in one of three ways: cool-down active, suc false, or an ad request.
     */
    @Subscriber(tag = "start_v_service_suc")
    fun loadInterstitialAd(suc: Boolean) {
        // This is the millisecond timestamp of the third consecutive failed load, or 0 when no
        // cool-down is pending; 0 always passes the check below, since now minus 0 exceeds 600000.
        val linkedAdTime = PrefsManager.getInstance().linkedAdTime

        // After three failed loads the ad is skipped for ten minutes
        if (System.currentTimeMillis() - linkedAdTime > 600000L) {
            // Clearing the timestamp once it has expired keeps it from being compared again; the
            // failure count is left as it is.
            PrefsManager.getInstance().linkedAdTime = 0
            if (suc) {
                // canClickAd gates every request; when it returns false the call ends with no ad,
                // no progress change and no finish.
                val option = ToastUtil.canClickAd()

                if (!option) return
                if (mRootView != null) {
                    val activity = mRootView!!.activity
                    // Tested only after mRootView is known to be non-null, so a screen marked
                    // destroyed issues no request.
                    if (mAdResetFlag) {
                        return
                    }
                    val adRequest = AdRequest.Builder().build()
                    if (activity != null) {
                        // Example: slot starts at 1, so the first request uses the second unit
                        // unless slot was set to 0 before this call.
                        val pOne = if (slot == 0) {
                            "ca-app-pub-0000000000000000/1111111111"
                        } else {
                            "ca-app-pub-0000000000000000/2222222222"
                        }
                        InterstitialAd.load(
                            activity,
                            pOne,
                            adRequest,
                            object : InterstitialAdLoadCallback() {

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    // Example: a count of 1 becomes 2 on failure, below 3, so
                                    // there is no cool-down; a count of 2 becomes 3, so the
                                    // current time is stored as linkedAdTime and the count resets
                                    // to 0, and calls within the next 600000 ms take the else
                                    // branch at the bottom. onAdLoaded does not reset the count,
                                    // so failures across separate runs add up.
                                    val pTwo = PrefsManager.getInstance().linkedAdCount + 1
                                    PrefsManager.getInstance().linkedAdCount = pTwo
                                    if (pTwo >= 3) {
                                        PrefsManager.getInstance().linkedAdTime =
                                            System.currentTimeMillis()
                                        PrefsManager.getInstance().linkedAdCount = 0
                                    }

                                    val eventInterstitialRequest = Event(
                                        if (slot == 0) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                        AdType.INSERT,
                                        AdPosition.LINKED,
                                        adError.message,
                                        1,
                                        0
                                    )
                                    EventUtils.postEventWithObject("ad_event", eventInterstitialRequest)

                                    // Advancing slot moves to the next unit: going from 0 to 1
                                    // posts "start_v_service", and no new request is made here;
                                    // going from 1 to 2 means both units are used, so boosting
                                    // ends through finishWithoutAd.
                                    isAdLoading = false
                                    slot = slot + 1
                                    if (slot == 1) {
                                        EventUtils.postEventWithBundle("start_v_service", null)
                                    }

                                    if (slot == 2) {
                                        if(mRootView != null) {
                                            finishWithoutAd()
                                        }
                                    }

                                    // Runs on every failed load after the slot handling; when
                                    // progress is 60 or more the view gets showLoading, and below
                                    // 60 nothing changes.
                                    if(mRootView != null){
                                        if(mRootView!!.progress >= 60)
                                            mRootView!!.showLoading()
                                    }
                                }

                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    // Reported before showing; slot still names the loaded unit
                                    // here because it advances only in
                                    // onAdShowedFullScreenContent.
                                    val eventInterstitialRequest = Event(
                                        if (slot == 0) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                        AdType.INSERT,
                                        AdPosition.LINKED,
                                        "",
                                        1,
                                        1
                                    )
                                    EventUtils.postEventWithObject("ad_event", eventInterstitialRequest)

                                    // Set before show is called, so every later callback of this
                                    // ad reaches these handlers.
                                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                        override fun onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent()
                                            val eventInterstitialShow = Event(
                                                if (slot == 0) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                                AdType.INSERT,
                                                AdPosition.LINKED,
                                                "",
                                                2,
                                                1
                                            )
                                            EventUtils.postEventWithObject("ad_event", eventInterstitialShow)

                                            // The slot advances when the ad is shown, not when it
                                            // closes, so the click and dismiss handlers check slot
                                            // without changing it: 1 or less names the first unit.
                                            isAdLoading = true
                                            slot = slot + 1

                                            if(mRootView != null) {
                                                mRootView!!.showAd()
                                            }
                                        }

                                        override fun onAdClicked() {
                                            super.onAdClicked()
                                            // The click count is kept in ToastUtil, the same class
                                            // whose canClickAd gates requests at the top.
                                            ToastUtil.setAdClickCount(ToastUtil.getAdClickCount() + 1)

                                            val eventInterstitialClick = Event(
                                                if (slot <= 1) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                                AdType.INSERT,
                                                AdPosition.LINKED,
                                                "",
                                                3,
                                                1

                                            )
                                            EventUtils.postEventWithObject("ad_event", eventInterstitialClick)
                                        }

                                        // A failed show posts both a show-failure report and a
                                        // close report, then follows the same slot steps as a
                                        // failed load: clear isAdLoading, advance slot, post again
                                        // at 1, finish at 2, and call showLoading when progress is
                                        // 60 or more.
                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)

                                            val eventInterstitialFail = Event(
                                                if (slot == 0) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                                AdType.INSERT,
                                                AdPosition.LINKED,
                                                adError.message,
                                                2,
                                                0
                                            )
                                            EventUtils.postEventWithObject("ad_event", eventInterstitialFail)

                                            val eventInterstitialClose = Event(
                                                if (slot == 0) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                                AdType.INSERT,
                                                AdPosition.LINKED,
                                                "",
                                                4,
                                                1
                                            )
                                            EventUtils.postEventWithObject("ad_event", eventInterstitialClose)

                                            isAdLoading = false
                                            slot = slot + 1
                                            if (slot == 1) {
                                                EventUtils.postEventWithBundle("start_v_service", null)
                                            }
                                            if (slot == 2 && mRootView != null) {
                                                finishWithoutAd()
                                            }

                                            if(mRootView != null){
                                                if(mRootView!!.progress >= 60)
                                                    mRootView!!.showLoading()
                                            }
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            val eventInterstitialClose = Event(
                                                if (slot <= 1) "ca-app-pub-0000000000000000/1111111111" else "ca-app-pub-0000000000000000/2222222222",
                                                AdType.INSERT,
                                                AdPosition.LINKED,
                                                "",
                                                4,
                                                1
                                            )
                                            EventUtils.postEventWithObject("ad_event", eventInterstitialClose)

                                            isAdLoading = false
                                            // slot was already advanced by the show, so 1 here
                                            // means unit 0 was shown and "start_v_service" is
                                            // posted again; the loading toggle below runs only
                                            // when canClickAd now returns false.
                                            if (slot == 1) {
                                                EventUtils.postEventWithBundle("start_v_service", null)
                                                if ((!ToastUtil.canClickAd()) && mRootView != null) {
                                                    mRootView!!.showLoading()
                                                    mRootView!!.hideLoading()
                                                }
                                            }
                                            // slot 2 here means the second unit was shown, so
                                            // boosting ends through finishWithoutAd; any other
                                            // value only calls showLoading and then hideLoading on
                                            // the view.
                                            if (mRootView != null) {
                                                if (slot == 2){
                                                    finishWithoutAd()
                                                }else{
                                                    mRootView!!.showLoading()
                                                    mRootView!!.hideLoading()
                                                }
                                            }

                                        }
                                    })
                                    // Checked again at load time because the screen may have been
                                    // marked destroyed while the request was in flight; in that
                                    // case the ad is dropped without being shown and isAdLoading
                                    // stays false.
                                    if (!mAdResetFlag) {
                                        interstitialAd.show(activity)
                                    }
                                }
                            })
                    }
                }
            } else {
                // When suc is false no ad is requested: the bar jumps to 100 and finishBoosting
                // runs 500 ms later. Handler() binds to the calling thread's Looper, and
                // mRootView?. skips the finish if the view is detached during the delay.
                if (mRootView != null) {
                    mRootView!!.showLoading()
                    mRootView!!.seekProgress(100)
                }
                Handler().postDelayed({
                    mRootView?.finishBoosting()
                }, 500)
            }
        } else {
            // Cool-down active: setting slot to 2 makes getRemainingAdCount report 0,
            // "start_v_service" is posted, and, if a view exists, the bar goes to 100 and
            // finishBoosting follows 500 ms later. Unlike the suc-false branch, no delayed finish
            // is scheduled when mRootView is null.
            slot = 2
            EventUtils.postEventWithBundle("start_v_service", null)
            if (mRootView != null) {
                mRootView!!.showLoading()
                mRootView!!.seekProgress(100)
                Handler().postDelayed({
                    mRootView?.finishBoosting()
                }, 500)
            }

        }

    }

    /** Both ad units are used up: the bar runs to 100 and boosting ends with a toast. */
    private fun finishWithoutAd() {
        // Uses ?. so each step does nothing on a detached view; the toast and finishBoosting run
        // 500 ms after the bar is set to 100, on the Looper of the calling thread.
        mRootView?.showLoading()
        mRootView?.seekProgress(100)
        Handler().postDelayed({
            ToastUtil.showShortToastResOnUi(R.string.ad_did_not_complete)
            mRootView?.finishBoosting()
        }, 500)
    }

    fun showBoostingAd() {
        // Called from loadData; the listener is the boostingAdListener property, so that same
        // object is the one to pass when unregistering.
        AppUtils.registerAppStatusChangedListener(boostingAdListener)
    }

    /** Registered by showBoostingAd; BoostingActivity releases it when it is destroyed. */
    val boostingAdListener = object : Utils.OnAppStatusChangedListener {
        override fun onBackground(activity: Activity?) {
            // While an ad is on screen, the move to the background is ignored; otherwise it posts
            // "stop_v_service" with true and finishes boosting. onForeground does nothing.
            if (!isAdLoading) {
                EventUtils.postEventWithObject("stop_v_service", true)

                if (mRootView != null) {
                    mRootView!!.finishBoosting()
                }
            }
        }

        override fun onForeground(activity: Activity?) {}
    }

    /** Prepares the run: leaving the app while no ad shows stops the VPN and ends boosting. */
    fun loadData() {
        showBoostingAd()
    }

    /** Ad units not yet used: slot counts them up to 2. */
    fun getRemainingAdCount(): Int {
        // Example: slot 0 gives 2, slot 1 gives 1 and slot 2 gives 0; maxOf keeps the result at 0
        // if slot ever exceeds 2.
        return maxOf(0, 2 - slot)
    }

    /** Once the screen is gone no new ad is requested. */
    fun setDestroyed(destroyed: Boolean) {
        // Passing false again lets later events request and show ads.
        mAdResetFlag = destroyed
    }
}
