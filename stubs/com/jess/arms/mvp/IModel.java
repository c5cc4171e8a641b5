// Stand-in for MVPArms (not served): a model's lifecycle.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
