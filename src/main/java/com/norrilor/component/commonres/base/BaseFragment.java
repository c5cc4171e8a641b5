/*
 * Adds two things to the framework fragment: loading calls forwarded to a host activity, and a
 * root view that is kept across view recreation.
 */
package com.norrilor.component.commonres.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import loading.LoadingHost;

import com.norrilor.component.commonsdk.core.IViewConfig;
import com.norrilor.component.commonsdk.core.ViewConfig;
import com.jess.arms.mvp.IPresenter;

public abstract class BaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> implements IViewConfig {

    protected View rootView;

    public void showLoading() {
        // Nothing happens when the activity is not a LoadingHost or the fragment is detached,
        // because a null activity fails instanceof.
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost) getActivity()).hideLoading();
        }
    }

    @Override
    public ViewConfig getViewConfig() {
        // A clone is returned on each call, so callers can change their copy without touching
        // DEFAULT.
        return ViewConfig.DEFAULT.clone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first view is kept and returned when the view is recreated, for example after a
        // back-stack return, so the superclass creates it only once and its state survives.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }
}
