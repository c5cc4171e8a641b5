// Stand-in for MVPArms (not served): what every view offers its presenter.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void killMyself();
}
