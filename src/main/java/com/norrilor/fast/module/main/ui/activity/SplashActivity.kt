/*
 * Shows a two-second splash progress bar and, when ToastUtil.canClickAd() is true, loads an app
 * open ad 500 ms after the view is set up. When the bar reaches 100, updateProgress either goes to
 * the main screen or, if the network is up and ads are on, starts the presenter's timer instead.
 * The ad is shown either by showAd or by the foreground listener. Both are gated on the same
 * state: the ad flags, a loaded appOpenAd, and the presenter's elapsedSeconds still below
 * maxSeconds. Dismissing the ad or failing to show it leads to navigateToMain, which disposes the
 * timer first.
 */
package com.norrilor.fast.module.main.ui.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import base.BaseActivity
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.norrilor.fast.R
import com.norrilor.fast.bean.AdPosition
import com.norrilor.fast.bean.AdType
import com.norrilor.fast.bean.Event
import com.norrilor.fast.module.main.presenter.SplashPresenter
import app.core.LoginManager
import app.core.ToastUtil
import app.di.SplashComponent
import com.jess.arms.di.component.AppComponent
import module.SplashModule
import com.google.android.gms.ads.appopen.AppOpenAd
import contract.SplashView

class SplashActivity : BaseActivity<SplashPresenter>(), SplashView {
    /**
     * Set only by a successful load. Both showAd and the foreground listener do nothing while it
     * is null.
     */
    private var appOpenAd: AppOpenAd? = null
    private lateinit var progressText: TextView
    private lateinit var progressImage: ImageView
    /**
     * Last value seen by updateProgress. The foreground listener and onResume read it to tell
     * whether the bar is done.
     */
    private var progressValue: Int = 0
    private var progressAnimator: ObjectAnimator? = null
    /** Holds the delayed ad load, which onDestroy drops. */
    private val adLoadHandler = Handler()
    /**
     * Set before each show and never cleared, so the ad is shown at most once per activity.
     */
    private var adShowing = false
    /**
     * Cleared when the app goes to the background. While it is false, showAd does nothing.
     */
    private var adAllowed = true

    fun getAppOpenAd(): AppOpenAd? {
        return this.appOpenAd
    }

    fun setAppOpenAd(appOpenAd: AppOpenAd?) {
        this.appOpenAd = appOpenAd
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        SplashComponent.builder()
            .setDependencies(appComponent)
            .setModule(SplashModule(this))
            .build()
            .inject(this)
    }

    /**
     * Without the delayed load, appOpenAd stays null, so neither show path can fire.
     */
    override fun initView(savedInstanceState: Bundle?) {
        progressImage = findViewById(R.id.main_iv_splash_progress)
        progressText = findViewById(R.id.main_rtv_splash_progress)
        val progressBar = findViewById<ProgressBar>(R.id.main_pb_splash_progress)
        progressBar.progress = 0
        registerSplashAdEvent()
        startProgressAnimation(progressBar)
        if (ToastUtil.canClickAd()) {
            adLoadHandler.postDelayed({ loadAd() }, 500)
        }
    }

    private fun startProgressAnimation(promoBar: ProgressBar?) {
        if (promoBar == null) return
        progressAnimator = ObjectAnimator.ofInt(promoBar, "progress", *intArrayOf(0, 100)).apply {
            duration = 2000L
            interpolator = AccelerateDecelerateInterpolator()
            // Horizontal distance moved per percent of progress
            val progressDelta = (ScreenUtils.getScreenWidth().toFloat() - SizeUtils.dp2px(140.0f)) / 100
            addUpdateListener { updateProgress(this@SplashActivity, progressDelta, it) }
        }

        progressAnimator?.start()
    }

    private fun updateProgress(activity: SplashActivity, progressDelta: Float, it: ValueAnimator?) {
        if (it == null) return
        activity.progressValue = it.animatedValue as Int
        activity.progressText.translationX = activity.progressValue.toFloat() * progressDelta
        activity.progressImage.translationX = progressDelta * activity.progressValue.toFloat()
        // At 100 the bar is done. Navigation happens here unless both the network is up and ads are on; in
        // that case the presenter timer is started instead.
        if (activity.progressValue >= 100) {
            if (NetworkUtils.isConnected()) {
                if (ToastUtil.canClickAd()) {
                    activity.mPresenter?.startTimer()
                } else {
                    activity.navigateToMain()
                }
            } else {
                activity.navigateToMain()
            }
        }
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (mPresenter != null) {
                    // A failed load is reported with the SDK message. Then elapsedSeconds is
                    // pushed to maxSeconds, which makes both show paths refuse from then on.
                    mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, loadAdError.message, 1, 0))
                    mPresenter!!.elapsedSeconds = mPresenter!!.maxSeconds
                }
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                this@SplashActivity.setAppOpenAd(ad)
                if (mPresenter != null) {
                    mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, "", 1, 1))
                }
                // The content callback is attached to the stored ad. Both dismissal and a failed
                // show end in navigateToMain, and a failed show first reports two events.
                this@SplashActivity.getAppOpenAd()!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // Each click adds one to the count kept by ToastUtil.
                        ToastUtil.setAdClickCount(ToastUtil.getAdClickCount() + 1)
                        if (mPresenter != null) {
                            mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, "", 3, 1))
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        this@SplashActivity.navigateToMain()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (mPresenter != null) {
                            mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, adError.message, 2, 0))
                            mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, "", 4, 1))
                        }
                        this@SplashActivity.navigateToMain()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        if (mPresenter != null) {
                            mPresenter!!.adEvent(Event("ca-app-pub-0000000000000000/0000000000", AdType.SPLASH, AdPosition.SPLASH, "", 2, 1))
                        }
                    }
                })
            }
        }.also {
            // The callback object is built first and then passed to AppOpenAd.load through also,
            // with the current activity as context.
            AppOpenAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest, 1, it)
        }
    }

    private fun registerSplashAdEvent() {
        // Registered as the app status listener and paired with the release in onDestroy. When ads are
        // allowed again, the ad is shown at once if the bar is done, no ad is showing, time
        // remains and an ad has loaded.
        AppUtils.registerAppStatusChangedListener(splashAdListener)
    }

    private val splashAdListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            adAllowed = true
            // Unlike showAd, this path does not check adAllowed, which it has just set.
            if (progressValue >= 100 && !adShowing && mPresenter != null && mPresenter!!.elapsedSeconds < mPresenter!!.maxSeconds && appOpenAd != null) {
                // adShowing is raised and the timer disposed before show, so a later showAd call
                // does nothing.
                adShowing = true
                mPresenter!!.disposeTimer()
                appOpenAd!!.show(this@SplashActivity.getActivity())
            }
        }

        override fun onBackground(activity: Activity?) {
            // Blocks showAd while the app is in the background. onForeground re-checks and may
            // show the ad itself.
            adAllowed = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the bar from reaching 100 and navigating while the activity is not in
        // front.
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A paused bar goes on from where it stopped. A bar at 100 has already led on and is left
        // alone.
        if (progressValue < 100) {
            progressAnimator?.resume()
        }
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(splashAdListener)
        // The listener release pairs with registerSplashAdEvent. Clearing the handler drops a load
        // that has not run yet, such as when the activity closes within 500 ms.
        adLoadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun navigateToMain() {
        // Disposing the timer first stops any presenter timer work after navigation. With a null
        // presenter, only the navigation runs.
        mPresenter?.disposeTimer()
        LoginManager.getInstance().navigator.navigateToMain()
    }

    override fun showAd() {
        // Every condition must hold: the app is in the foreground, there was no earlier show, a
        // presenter exists with elapsedSeconds below maxSeconds, and an ad has loaded. Otherwise
        // the call is ignored without navigating.
        if (adAllowed && !adShowing && mPresenter != null && mPresenter!!.elapsedSeconds < mPresenter!!.maxSeconds && appOpenAd != null) {
            mPresenter!!.disposeTimer()
            adShowing = true
            appOpenAd!!.show(getActivity())
        }
    }
}
