/*
 * Writes a presenter straight into BaseActivity's protected mPresenter, which this class can reach
 * because it shares the package. BaseActivity clears that field in onDestroy.
 */
package base;

import com.jess.arms.mvp.IPresenter;

/** Hands a screen the presenter that its component built. */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static <P extends IPresenter> void inject(BaseActivity<P> activity, P presenter) {
        activity.mPresenter = presenter;
    }
}
