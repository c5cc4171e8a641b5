/*
 * Runs the main screen of a V2Ray-based VPN client. It picks a stored server, imports that
 * server's config, starts or stops the service, shows traffic counters and shows a native ad.
 * Server data comes from PrefsManager and passes through refreshServer into importServer and
 * importConfig, which give the text to AngConfigManager and restart the presenter's model refresh.
 * Connection state arrives from the presenter's vpnStatus LiveData and from EventBus tags. Both
 * lead to the same teardown: reset the views, zero the MMKV counters and dispose the speed timer.
 * Views are bound in initData, so every handler expects initData to have run first.
 */
package com.norrilor.fast.module.main.ui.activity

import android.animation.Animator
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import base.BaseActivity

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.jess.arms.utils.ArmsUtils
import com.norrilor.component.commonsdk.core.ViewConfig
import com.norrilor.fast.R
import com.norrilor.fast.bean.ServerBean
import com.norrilor.fast.dto.extension.toSpeedString
import com.norrilor.fast.dto.service.V2RayServiceManager
import com.norrilor.fast.dto.util.AngConfigManager
import com.norrilor.fast.dto.util.MessageUtil
import com.norrilor.fast.dto.util.Utils
import com.norrilor.fast.module.main.presenter.MainPresenter
import com.norrilor.fast.module.main.ui.dialog.EvaluateDialog
import com.norrilor.fast.module.main.ui.fragment.ServerListFragment
import com.norrilor.fast.util.PrefsManager
import com.norrilor.fast.util.StoreUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tencent.mmkv.MMKV

import app.util.CollectionUtils
import app.util.EventUtils
import com.blankj.utilcode.util.NetworkUtils

import app.di.MainComponent

import contract.MainView

import com.jess.arms.di.component.AppComponent

import app.core.LoginManager
import app.core.ToastUtil

import module.MainModule

import popup.DisconnectDialog
import popup.PrivacyPolicyDialog

import org.simple.eventbus.Subscriber

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Acts as the MainView for MainPresenter and as the shared click listener for the start button,
 * the like button, the share button and the change-server control.
 */
class MainActivity : BaseActivity<MainPresenter?>(), MainView,
    View.OnClickListener {
    /**
     * Non-null only while traffic polling runs. startSpeedTimer checks it, so at most one interval
     * subscription exists. stopSpeedTimer nulls it so polling can start again later.
     */
    private var speedTimer: Disposable? = null
    private lateinit var mLavStart: LottieAnimationView
    private lateinit var mIvEvaluate: ImageView
    private lateinit var mIvRegion: ImageView
    private lateinit var mIvShare: ImageView
    private lateinit var mTvDown: TextView
    private lateinit var mTvUpload: TextView
    private lateinit var mTvChange: TextView
    private lateinit var mTvRegion: TextView
    private lateinit var mTvAdHeader: TextView
    private lateinit var mIvAdIcon: ImageView
    private lateinit var mTvAdBody: TextView
    private lateinit var mBtnAdAction: Button
    private lateinit var mNativeAdView: NativeAdView

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a MainModule that wraps this view, then
        // injects this activity.
        MainComponent.builder()
            .setDependencies(appComponent)
            .setModule(MainModule(this))
            .build()
            .inject(this)
    }

    /**
     * Chooses which stored server to use, imports its config and shows its flag and name. It
     * returns silently when the stored list is empty.
     */
    override fun refreshServer() {
        val selectedServerId = PrefsManager.getInstance().selectedServerId
        val serverList = PrefsManager.getInstance().serverList
        if (CollectionUtils.isEmpty(serverList)) return
        var targetBean: ServerBean? = null
        // With no saved id, a random entry is picked and its id is saved, so later calls keep
        // choosing the same server. With 5 servers, nextInt(5) yields an index from 0 to 4.
        if (TextUtils.isEmpty(selectedServerId)) {
            val random = Random()
            targetBean = serverList!![random.nextInt(serverList.size)]
            PrefsManager.getInstance().selectedServerId = targetBean.id
        } else {
            // The loop does not break, so if ids are duplicated the last matching entry wins.
            for (bean in serverList!!) if (bean.id == selectedServerId) targetBean = bean
            // A saved id that no longer matches any entry falls back to the first server, and the
            // saved id is left unchanged.
            if (targetBean == null) {
                targetBean = serverList[0]
            }
        }

        if (targetBean != null) {
            importServer(targetBean.path)
            val countryFlagRes = StoreUtils.getCountryFlagRes(targetBean.country)
            // A value of 0 means no flag resource exists, and the previous image stays in place.
            if (countryFlagRes != 0) mIvRegion.setImageResource(countryFlagRes)
            if (TextUtils.isEmpty(targetBean.title)) {
                mTvRegion.text = targetBean.country.toString()
            } else {
                mTvRegion.text = targetBean.title
            }
            Log.e("aaa", "重新配置  bean.id=" + targetBean.id + "  title=" + targetBean.title)
        }
    }

    /**
     * Shows or hides each asset view depending on whether the ad has that asset, and registers
     * each view with the NativeAdView. A null ad hides the whole container.
     */
    override fun bindNativeAd(nativeAd: NativeAd?) {
        if (nativeAd != null) {
            if (nativeAd.icon == null) {
                mIvAdIcon.visibility = View.GONE
            } else {
                mIvAdIcon.visibility = View.VISIBLE
                Glide.with(this)
                    .load(
                        nativeAd.icon?.drawable
                    )
                    .into(mIvAdIcon)
            }
            mNativeAdView.iconView = mIvAdIcon
            if (nativeAd.headline == null) {
                mTvAdHeader.visibility = View.GONE
            } else {
                mTvAdHeader.visibility = View.VISIBLE
                mTvAdHeader.text = nativeAd.headline
            }
            mNativeAdView.headlineView = mTvAdHeader
            if (nativeAd.body == null) {
                // A missing body uses INVISIBLE rather than GONE, so the body keeps its space in
                // the layout.
                mTvAdBody.visibility = View.INVISIBLE
            } else {
                mTvAdBody.visibility = View.VISIBLE
                mTvAdBody.text = nativeAd.body
            }
            mNativeAdView.bodyView = mTvAdBody
            if (nativeAd.callToAction == null) {
                mBtnAdAction.visibility = View.GONE
            } else {
                mBtnAdAction.visibility = View.VISIBLE
                mBtnAdAction.text = nativeAd.callToAction
            }
            mNativeAdView.callToActionView = mBtnAdAction
            mNativeAdView.visibility = View.VISIBLE
            // setNativeAd is called after every asset view has been assigned, as the Google Mobile
            // Ads SDK expects, so the SDK can track clicks on those views.
            mNativeAdView.setNativeAd(nativeAd)
        } else {
            mNativeAdView.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Closes every other activity in the app manager, and resets the home, disconnect and
        // linked ad counts and times to 0 each time this screen is created.
        ArmsUtils.obtainAppComponentFromContext(hostContext()).appManager().finishAllExcept(MainActivity::class.java)
        PrefsManager.getInstance().setHomeNativeAdCount(0)
        PrefsManager.getInstance().homeNativeAdTime = 0
        PrefsManager.getInstance().setDisconnectAdCount(0)
        PrefsManager.getInstance().disconnectAdTime = 0
        PrefsManager.getInstance().linkedAdTime = 0
        PrefsManager.getInstance().setLinkedAdCount(0)

        mLavStart = findViewById(R.id.main_lav_start)
        mIvEvaluate = findViewById(R.id.main_iv_like)
        mIvShare = findViewById(R.id.main_iv_share)
        mIvRegion = findViewById(R.id.main_iv_region)
        mTvDown = findViewById(R.id.main_tv_download_speed)
        mTvUpload = findViewById(R.id.main_tv_upload_speed)
        mTvChange = findViewById(R.id.main_rtv_change)
        mTvRegion = findViewById(R.id.main_tv_region)
        mTvAdHeader = findViewById(R.id.main_tv_ad_native_header)
        mIvAdIcon = findViewById(R.id.main_iv_ad_native_icon)
        mTvAdBody = findViewById(R.id.main_tv_ad_native_body)
        mBtnAdAction = findViewById(R.id.main_btn_ad_native_action)
        mNativeAdView = findViewById(R.id.main_ad_native)
        mLavStart.setOnClickListener(this)
        mIvEvaluate.setOnClickListener(this)
        mIvShare.setOnClickListener(this)
        mTvChange.setOnClickListener(this)
        // The animation listener is added only here. Adding it a second time would run the end
        // handler twice per play.
        setupLavListener(mLavStart)

        //默认开启流量
        settingsStorage?.encode("pref_speed_enabled", true)

        // Presenter work is gated on privacy consent. Without consent, the same sequence runs only
        // after the dialog reports a click with true.
        if (PrefsManager.getInstance().isAgreePrivacyPolicy) {
            if (presenter != null) {
                presenter?.scheduleMainAd(this)
                presenter?.stopModelRefresh()
                presenter?.startModelRefresh()
                presenter?.loadServerList()
                resetSpeedTexts()
            }
        } else {
            val dialog =
                PrivacyPolicyDialog(
                    this
                ) { isClick: Boolean ->
                    if (isClick && presenter != null) {
                        presenter?.scheduleMainAd(this)
                        presenter?.stopModelRefresh()
                        presenter?.startModelRefresh()
                        presenter?.loadServerList()
                        resetSpeedTexts()
                    }
                }
            dialog.show()
        }

        // presenter!! throws if injection left the presenter null. When the status is true, a
        // message is sent to the service. When it is false, the same teardown as
        // stopVService(false) runs inline.
        presenter!!.vpnStatus.observeForever { isRunning ->
            Log.e("aaa", "isRunning222  =" + isRunning)
            if (isRunning) {
                MessageUtil.sendMsg2Service(this, 6, "")
            } else {
                Utils.stopVService(this)
                resetSpeedTexts()
                resetLavStart()
                mainStorage.encode("total download", 0L)
                mainStorage.encode("total upload", 0L)
                stopSpeedTimer()
            }
        }

        // Only logs each refresh value.
        V2RayServiceManager.mDownloadRefresh.observeForever {
            Log.e("aaa", "refresh download  it=" + it)
        }
    }

    private fun stopSpeedTimer() {
        if (speedTimer != null) {
            speedTimer?.dispose()
            speedTimer = null
        }
    }

    override fun onDestroy() {
        // Disposes the interval before destroying, so no further polling ticks reach this
        // activity's views.
        stopSpeedTimer()
        super.onDestroy()
    }

    private fun resetSpeedTexts() {
        // Both counters show the placeholder string until polling reads a positive value.
        mTvDown.text = getString(R.string.connection_traffic)
        mTvUpload.text = getString(R.string.connection_traffic)
    }

    /**
     * Observable.interval first emits after 3 seconds and then every 3 seconds, on RxJava's
     * computation scheduler. Text updates are therefore posted with runOnUiThread.
     */
    private fun startSpeedTimer() {
        if (speedTimer == null) {
            speedTimer = Observable.interval(3L, TimeUnit.SECONDS)
                .subscribe { aLong: Long? ->
                    val download =
                        mainStorage.decodeLong("total download", 0L)
                    // A zero value is skipped, so right after the counters are reset the
                    // placeholder text stays. For example, download = 0 leaves mTvDown unchanged,
                    // while download = 2048 is formatted with toSpeedString.
                    if (download > 0) {
                        runOnUiThread { mTvDown.text = download.toSpeedString() }
                    }
                    val upload = mainStorage.decodeLong("total upload", 0L)
                    if (upload > 0) {
                        runOnUiThread { mTvUpload.text = upload.toSpeedString() }
                    }
                }
        }
    }

    /**
     * Restores the one-shot start animation at progress 0 with a repeat count of 0. Its next play
     * ends normally and fires the listener set in setupLavListener.
     */
    private fun resetLavStart() {
        mLavStart.cancelAnimation()
        mLavStart.clearAnimation()
        mLavStart.setProgress(0f)
        mLavStart.setAnimation("main_anim_vpn_start/data.json")
        mLavStart.repeatCount = 0
        mLavStart.setImageAssetsFolder("main_anim_vpn_start/images")
    }

    private fun setupLavListener(lavStart: LottieAnimationView) {
        lavStart.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Each time the one-shot animation ends, the account is refreshed and the button
            // switches to the looping animation.
            override fun onAnimationEnd(animation: Animator) {
                LoginManager.getInstance().account.refresh()

                mLavStart.cancelAnimation()
                mLavStart.clearAnimation()
                mLavStart.setProgress(0f)
                mLavStart.setAnimation("main_anim_vpn_start_two/data.json")
                // A repeat count of -1 makes the animation loop until it is cancelled. The end
                // handler therefore runs again only after resetLavStart and another play.
                mLavStart.repeatCount = -1
                mLavStart.setImageAssetsFolder("main_anim_vpn_start_two/images")
                mLavStart.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun getViewConfig(): ViewConfig {
        // Uses the main background color for the toolbar and hides both the back button and the
        // divider.
        val viewConfig = super.getViewConfig()
        return viewConfig.setToolbarBackgroundColor(R.color.bg_main)
            .setToolbarBackVisible(false)
            .showDivider(false)
    }

    /**
     * When guid is empty, createInfo becomes true and the guid is taken from
     * presenter.selectedServer. importServer passes only the server, so that path always creates
     * info.
     */
    private fun importConfig(server: String?, guid: String? = "") {
        var guidTmp = guid
        val createInfo = guid.isNullOrEmpty()
        if (guid.isNullOrEmpty() && presenter != null) {
            guidTmp = presenter!!.selectedServer
        }
        // The raw text is tried first. If it yields no configs, the decoded text is tried. For
        // example, a raw import count of 0 followed by a decoded count of 2 counts as success. A
        // null server makes server!! throw, and importServer catches that exception.
        var count = AngConfigManager.importBatchConfig(server, guidTmp, createInfo)
        if (count <= 0) {
            count = AngConfigManager.importBatchConfig(Utils.decode(server!!), guidTmp, createInfo)
        }

        if (count > 0) {
            presenter?.startModelRefresh()
        } else {
            ToastUtil.showShortToastResOnUi(R.string.toast_failure)
        }
    }

    /**
     * Returns false only when an exception escapes importConfig. A zero-count import still returns
     * true, after showing the failure toast.
     */
    private fun importServer(server: String?): Boolean {
        try {
            // The server config carries credentials, so only its size is logged
            Log.e("aaa", "less:=" + server?.length)
            importConfig(server)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    private fun restartConnection() {
        if (presenter != null) {
            if (presenter!!.vpnStatus.value == true) {
                stopVService(false)
            }
        }
        // The simulated tap runs after 1500 ms and re-reads vpnStatus in onClick. Whether it
        // connects or opens the disconnect dialog depends on the status at that moment.
        Handler().postDelayed({ mLavStart.performClick() }, 1500L)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.main_lav_start) {
            if (presenter == null) return
            Log.e("aaa", " isrunning =" + presenter!!.vpnStatus.value)
            // While running, confirming the dialog shows an interstitial when
            // ToastUtil.canClickAd() allows it and the presenter exists. This branch does not call
            // stopVService directly. Otherwise it stops the service.
            if (presenter!!.vpnStatus.value == true) {//断开
                DisconnectDialog(this) { isClick ->
                    if (isClick) {
                        if (ToastUtil.canClickAd()) {
                            if (presenter != null) {
                                presenter!!.showInterstitialAd(this)
                            } else {
                                stopVService(false)
                            }
                        } else {
                            stopVService(false)
                        }
                    }
                }.show()
                return
            }

            val defaultStart = "VPN"
            // The mode defaults to "VPN" when unset. Any other mode plays the animation without
            // asking for VPN permission.
            val mode = settingsStorage?.decodeString("pref_mode") ?: defaultStart
            if (mode != defaultStart) {
                mLavStart.playAnimation()
            } else {
                // VpnService.prepare returns null when the user has already granted VPN consent.
                // Otherwise its intent opens the system consent screen through vpnLauncher.
                val vpnPrepare = VpnService.prepare(this)
                if (vpnPrepare == null) {
                    mLavStart.playAnimation()
                } else {
                    vpnLauncher.launch(vpnPrepare)
                }
            }
            return
        }

        if (v.id == R.id.main_iv_like) {
            // Acts only when the network is connected. An empty reason shows a toast and keeps the
            // dialog open.
            if (NetworkUtils.isConnected()) {
                val dialog = EvaluateDialog()
                dialog.setSubmitClickListener { v2: View? ->
                    val reason = dialog.getReason()
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtil.showShortToastOnUi(getString(R.string.home_tip7))
                    } else {
                        presenter?.requestService(reason, this)
                        dialog.dismiss()
                    }
                }
                dialog.showDialog(supportFragmentManager)
            }

            return
        }

        if (v.id == R.id.main_iv_share) {
            if (NetworkUtils.isConnected()) {
                StoreUtils.shareApp(this)
            }
            return
        }
        if (v.id == R.id.main_rtv_change) {
            // Shows the account's server dialog, using ServerListFragment's simple name as the
            // fragment tag.
            val dialog =
                LoginManager.getInstance().account.serverDialog
            dialog.show(
                supportFragmentManager,
                ServerListFragment::class.java.simpleName
            )
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    @Subscriber(tag = "update_server")
    fun onEvent(bundle: Bundle?) {
        refreshServer()
        restartConnection()
    }

    @Subscriber(tag = "start_v_service")
    fun startV2Ray(bundle: Bundle?) {
        // Does nothing unless the MAIN storage holds a non-empty "SELECTED_SERVER" value.
        if (mainStorage?.decodeString("SELECTED_SERVER").isNullOrEmpty()) {
            return
        }
        Log.e("aaa", " startV2Ray ")
        V2RayServiceManager.startV2Ray(this)
    }

    @Subscriber(tag = "stop_v_service")
    override fun stopVService(flag: Boolean) {
        if (flag) {
            ToastUtil.showShortToastResOnUi(R.string.splash_tip)
        }
        Utils.stopVService(this)
        resetSpeedTexts()
        resetLavStart()
        mainStorage.encode("total download", 0L)
        mainStorage.encode("total upload", 0L)
        stopSpeedTimer()
    }

    @Subscriber(tag = "result_action")
    fun onEvent(content: String) {
        Log.e("aaa", "content   $content")
        // Any non-empty content containing "Success" counts as connected, and the outcome is
        // posted as "start_v_service_suc". The counters are zeroed before polling starts, so the
        // display covers only this session.
        if (!TextUtils.isEmpty(content) && content.contains("Success")) {
            if (ToastUtil.canClickAd()) {
                if (presenter != null) {
                    presenter?.loadNativeAd(this)
                }
            } else {
                ToastUtil.showShortToastResOnUi(R.string.toast_connected)
            }
            EventUtils.postEventWithObject("start_v_service_suc", true)
            mainStorage.encode("total download", 0L)
            mainStorage.encode("total upload", 0L)
            startSpeedTimer()
        } else {
            EventUtils.postEventWithObject("start_v_service_suc", false)
            // Failure goes through stopVService(true), so the toast is shown along with the full
            // teardown.
            stopVService(true)
        }
    }

    /**
     * Both stores are opened in multi-process mode, so values written under the same id from other
     * processes are visible here.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE) }
    private val settingsStorage by lazy { MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE) }
    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A result other than RESULT_OK leaves the button idle.
     */
    private val vpnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            mLavStart.playAnimation()
        }
    }
}
