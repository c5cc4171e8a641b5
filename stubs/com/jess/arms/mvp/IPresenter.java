// Stand-in for MVPArms (not served): a presenter's lifecycle.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
