/*
 * SplashPresenter's timer calls showAd on early ticks and navigateToMain once time is up.
 */
package contract;

import com.jess.arms.mvp.IView;

/** The splash screen as its presenter sees it. */
public interface SplashView extends IView {
    void navigateToMain();

    void showAd();
}
