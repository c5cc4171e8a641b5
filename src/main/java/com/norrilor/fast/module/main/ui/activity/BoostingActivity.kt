/*
 * Runs a ten-second progress bar whose label and icon slide with the value, recording the highest
 * value shown in peakProgress. Each frame of the ObjectAnimator on the ProgressBar goes through
 * updateProgress. When ToastUtil.canClickAd() is false, the bar runs on and the activity finishes
 * at 100. Otherwise the bar may pause at 60 or 80, depending on the presenter's remaining ad
 * count. The BoostingView overrides let callers pause the bar, seek it, or rewind it to the peak
 * and start it again.
 */
package com.norrilor.fast.module.main.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import base.BaseActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.norrilor.fast.R
import com.norrilor.fast.module.main.presenter.BoostingPresenter
import app.core.ToastUtil
import app.di.BoostingComponent
import com.jess.arms.di.component.AppComponent
import module.BoostingModule
import app.util.EventUtils
import contract.BoostingView

class BoostingActivity : BaseActivity<BoostingPresenter>(), BoostingView {
    private lateinit var progressText: TextView
    private lateinit var progressImage: ImageView
    private lateinit var currentProgressText: TextView
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Highest value any frame has shown. It only grows, so a rewind by seekProgress or
     * restoreProgress does not lower it.
     */
    private var peakProgress = 0

    override fun onBackPressed() {
        // Empty override to ignore back press
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_boosting
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        BoostingComponent.builder()
            .setDependencies(appComponent)
            .setModule(BoostingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        progressImage = findViewById(R.id.main_iv_boosting_progress)
        progressText = findViewById(R.id.main_rtv_boosting_progress)
        currentProgressText = findViewById(R.id.main_tv_boosting_progress)
        val progressBar = findViewById<ProgressBar>(R.id.main_pb_boosting_progress)
        progressBar.progress = 0
        startProgressAnimation(progressBar)
        val presenter = mPresenter
        if (presenter != null) {
            val boostingPresenter = presenter as BoostingPresenter
            boostingPresenter.loadData()
            if (ToastUtil.canClickAd()) {
                EventUtils.postEventWithBundle("start_v_service", null)
            } else {
                EventUtils.postEventWithBundle("start_v_service", null)
            }
        }
    }

    override fun seekProgress(progress: Int) {
        val animator = progressAnimator
        if (animator != null) {
            // Maps progress to play time at 100 ms per percent of the 10000 ms duration, and the
            // bar then shows the eased value. Seeking to 25 plays 2500 ms, fraction 0.25, which
            // the accelerate-decelerate curve turns into about 0.146, so the bar shows 14.
            animator.setCurrentPlayTime((progress * 100).toLong())
        }
    }

    override fun getPeakProgress(): Int {
        return peakProgress
    }

    /**
     * Goes back to the first play time at which the eased bar shows the peak, so the stops at 60
     * and 80 are checked again.
     */
    override fun restoreProgress() {
        val animator = progressAnimator
        if (animator != null) {
            var playTime = 0L
            // Scans forward in 1 ms steps, at most 10000 of them. A peak of 60 stops at about 5641
            // ms, where the eased fraction first reaches 0.60, and a peak of 100 runs to the full
            // duration.
            while (playTime < animator.duration && (animator.interpolator.getInterpolation(playTime.toFloat() / animator.duration) * 100).toInt() < peakProgress) playTime++
            animator.setCurrentPlayTime(playTime)
        }
    }

    override fun startAnimation() {
        progressAnimator?.start()
    }

    private fun startProgressAnimation(promoBar: ProgressBar?) {
        if (promoBar == null) return
        progressAnimator = ObjectAnimator.ofInt(promoBar, "progress", *intArrayOf(0, 100)).apply {
            duration = 10000L
            interpolator = AccelerateDecelerateInterpolator()
            // Horizontal distance moved per percent of progress
            val progressDelta = (ScreenUtils.getScreenWidth().toFloat() - SizeUtils.dp2px(140.0f)) / 100
            addUpdateListener { updateProgress(this@BoostingActivity, progressDelta, it) }
        }

        progressAnimator?.start()
    }

    private fun updateProgress(activity: BoostingActivity, progressDelta: Float, it: ValueAnimator?) {
        if (it == null) return
        val value = it.animatedValue as Int
        if (value > peakProgress) {
            peakProgress = value
        }
        val translation = value.toFloat() * progressDelta
        activity.progressText.translationX = translation
        activity.progressImage.translationX = translation
        activity.currentProgressText.text = "$value%"
        // With ads, nothing here finishes the activity at 100. The bar pauses only on frames
        // valued exactly 60 or 80, when the presenter reports at most 0 or 1 remaining ads, so a
        // frame that skips over either value skips that check.
        if (!ToastUtil.canClickAd()) {
            val animator = activity.progressAnimator
            if (animator != null && !animator.isRunning) {
                activity.progressAnimator?.start()
            }
            if (value >= 100) {
                activity.finishBoosting()
            }
        } else {
            when (value) {
                60 -> {
                    val p = activity.mPresenter
                    if (p != null && (p as BoostingPresenter).getRemainingAdCount() <= 0) {
                        activity.pauseAnimation()
                    }
                }

                80 -> {
                    val p = activity.mPresenter
                    if (p != null && (p as BoostingPresenter).getRemainingAdCount() <= 1) {
                        activity.pauseAnimation()
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun pauseAnimation() {
        progressAnimator?.pause()
    }

    override fun onDestroy() {
        // The presenter is marked destroyed and its app-status listener released before the
        // animator is cancelled and the base class tears down.
        val boostingPresenter = mPresenter as BoostingPresenter?
        boostingPresenter?.setDestroyed(true)
        boostingPresenter?.let { AppUtils.unregisterAppStatusChangedListener(it.boostingAdListener) }
        progressAnimator?.cancel()
        super.onDestroy()
    }

    /** Where the bar is. */
    override fun getProgress(): Int {
        // When progressAnimator is null this gives 0.
        return (progressAnimator?.animatedValue as Int?) ?: 0
    }

    /** The bar waits while an ad has the screen. */
    override fun showAd() {
        pauseAnimation()
    }

    /** The bar runs on from its peak. */
    override fun showLoading() {
        restoreProgress()
        startAnimation()
    }

    override fun hideLoading() {
        pauseAnimation()
    }

    override fun finishBoosting() {
        finish()
    }
}
