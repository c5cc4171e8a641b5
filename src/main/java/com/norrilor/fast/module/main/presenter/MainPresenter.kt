/*
 * Connects the main screen to three sources. Server lists come from the model's getbg and are
 * saved in PrefsManager before the view refreshes. The VPN service state is read through the model
 * once startModelRefresh has placed it in a private ViewModelStore and registered its receiver.
 * Google Mobile Ads loads are each reported as an "ad_event". View calls go through mRootView?, so
 * they are skipped whenever it is null.
 */
package com.norrilor.fast.module.main.presenter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.cache.Cache
import com.jess.arms.mvp.BasePresenter
import com.norrilor.component.commonsdk.core.ServicesObserver
import com.norrilor.component.commonsdk.entity.Response
import com.norrilor.fast.bean.AdPosition
import com.norrilor.fast.bean.AdType
import com.norrilor.fast.bean.Event
import com.norrilor.fast.bean.ServerBean
import com.norrilor.fast.dto.util.MmkvManager
import com.norrilor.fast.util.PrefsManager

import app.core.ToastUtil
import app.util.EventUtils

import contract.MainModelContract
import contract.MainView

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import javax.inject.Inject

/**
 * Presenter for the main screen: the backend's server list, the model's link to the VPN service,
 * the native ad and the interstitial shown on disconnect.
 */
class MainPresenter(model: MainModelContract, rootView: MainView) :
    BasePresenter<MainModelContract, MainView>(model, rootView) {

    /**
     * These four lateinit fields are set by injection after construction, and reading one earlier
     * throws UninitializedPropertyAccessException. This class reads none of them.
     */
    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var repository: Cache<String, Any>

    @Inject
    lateinit var settingsStore: AppManager

    /** Holds the model while it listens to the service; clearing it stops the listening. */
    private val modelStore = ViewModelStore()
    private val model = model

    /**
     * This is a getter, so each read asks the model again.
     */
    val vpnStatus: MutableLiveData<Boolean>
        get() = model.runningState()

    /** The guid of the server that the VPN uses. */
    val selectedServer: String
        get() = MmkvManager.getSelectServer() ?: ""

    fun startModelRefresh() {
        // Clearing first means a repeat call clears the model before storing it again. Without it,
        // get would return the stored entry and registerActionReceiver would run on a model that
        // was never cleared.
        stopModelRefresh()
        // The factory returns this same model, so the store keeps it under ViewModel's default
        // key. The cast needs the model to be a ViewModel at runtime.
        ViewModelProvider(modelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }).get(ViewModel::class.java)
        model.registerActionReceiver()
    }

    fun stopModelRefresh() {
        modelStore.clear()
    }

    /** Loads the servers from the backend, keeps them and lets the view pick one. */
    fun loadServerList() {
        // Requests category "vpn", page 1, 100 per page, ascending order, with both cat arguments
        // 0.
        model.getbg("vpn", 1, 100, "asc", 0, 0)
            .subscribe(object : ServicesObserver<Response>(this) {
                override fun onNext(response: Response) {
                    val type = object : TypeToken<List<ServerBean>>() {}.type
                    // A null result from Gson becomes an empty list, and that empty list still
                    // replaces the saved one.
                    val servers: List<ServerBean> = Gson().fromJson(response.data, type) ?: emptyList()
                    PrefsManager.getInstance().serverList = servers
                    mRootView?.refreshServer()
                }

                override fun onError(code: Int, message: String?) {
                    // On failure the saved list stays as it was, and the view refreshes from it.
                    mRootView?.refreshServer()
                }
            })
    }

    /** Shows the native ad when the day's ad clicks allow it. */
    fun scheduleMainAd(activity: Activity) {
        // When this is false nothing loads and bindNativeAd is not called.
        if (ToastUtil.canClickAd()) {
            loadNativeAd(activity)
        }
    }

    fun loadNativeAd(activity: Activity) {
        NativeAd.load(activity, NATIVE_UNIT, AdRequest.Builder().build(), object : NativeAd.LoadCallback() {
            override fun onAdLoaded(ad: NativeAd) {
                PrefsManager.getInstance().setHomeNativeAdCount(PrefsManager.getInstance().homeNativeAdCount + 1)
                PrefsManager.getInstance().homeNativeAdTime = System.currentTimeMillis()
                // A successful load reports result 1 with an empty message; a failure reports
                // result 0 with the error's message.
                adEvent(NATIVE_UNIT, AdType.NATIVE, AdPosition.HOME_NATIVE, "", 1)
                mRootView?.bindNativeAd(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adEvent(NATIVE_UNIT, AdType.NATIVE, AdPosition.HOME_NATIVE, loadAdError.message, 0)
                // The view gets null on failure, so bindNativeAd must accept it.
                mRootView?.bindNativeAd(null)
            }
        })
    }

    /** Disconnect behind an interstitial: the VPN stops when the ad is gone or none could be shown. */
    fun showInterstitialAd(activity: Activity) {
        InterstitialAd.load(activity, INTERSTITIAL_UNIT, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                PrefsManager.getInstance().setDisconnectAdCount(PrefsManager.getInstance().disconnectAdCount + 1)
                PrefsManager.getInstance().disconnectAdTime = System.currentTimeMillis()
                // The callback is set before show, so the dismissal that stops the service reaches
                // it.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // ToastUtil also holds canClickAd, which gates the native ad in
                        // scheduleMainAd.
                        ToastUtil.setAdClickCount(ToastUtil.getAdClickCount() + 1)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        mRootView?.stopVService(false)
                    }
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adEvent(INTERSTITIAL_UNIT, AdType.INSERT, AdPosition.DISCONNECT, loadAdError.message, 0)
                // A failed load stops the service at once instead of waiting for an ad.
                mRootView?.stopVService(false)
            }
        })
    }

    /** Sends the user's feedback by mail. */
    fun requestService(reason: String, activity: Activity) {
        // A bare mailto: leaves the choice of recipient to the mail app.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.packageName)
            .putExtra(Intent.EXTRA_TEXT, reason)
        // Without an app to handle the intent nothing happens, rather than an
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun adEvent(unit: String, type: Int, position: Int, value: String, result: Int) {
        // The fifth Event argument is always 1 here.
        EventUtils.postEventWithObject("ad_event", Event(unit, type, position, value, 1, result))
    }

    override fun onDestroy() {
        // The model is cleared before the base presenter's own teardown.
        stopModelRefresh()
        super.onDestroy()
    }

    private companion object {
        /**
         * Each id is passed to its own load and reported in that load's events.
         */
        const val NATIVE_UNIT = "ca-app-pub-0000000000000000/3333333333"
        const val INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/4444444444"
    }
}
