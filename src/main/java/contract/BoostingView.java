/*
 * Lists what a boosting presenter may ask of its screen: read and set the progress bar, start or
 * pause the animation, show the ad and finish.
 */
package contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/** The boosting screen as its presenter sees it: its bar, animation and ad. */
public interface BoostingView extends IView {
    int getProgress();

    Activity getActivity();

    void showAd();

    void finishBoosting();

    void seekProgress(int progress);

    int getPeakProgress();

    void restoreProgress();

    void startAnimation();

    void pauseAnimation();
}
