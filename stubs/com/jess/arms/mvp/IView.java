// Stand-in for MVPArms (not served): what every view offers its presenter and its requests.
package com.jess.arms.mvp;

public interface IView {
    void showLoading();

    void hideLoading();
}
