/*
 * Delays loading until the fragment's view exists and the fragment is visible. Three flags track
 * those conditions. Every visibility callback and onActivityCreated retries the load, and lazyLoad
 * runs at most once unless forced.
 */
package com.norrilor.component.commonres.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseLazyFragment<P extends IPresenter> extends BaseFragment<P> {

    protected boolean isVisibleToUser;
    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    public boolean tryLazyLoad() {
        return tryLazyLoadForced(false);
    }

    public boolean tryLazyLoadForced(boolean force) {
        // Example: setUserVisibleHint(true) before the view exists leaves isViewCreated false, so
        // nothing loads, and onActivityCreated performs the load later. With force true, a visible
        // fragment with a view reloads even after a load.
        if (isVisibleToUser && isViewCreated && (!isDataLoaded || force)) {
            lazyLoad();
            // The flag is set only after lazyLoad returns; if lazyLoad throws, it stays false and
            // a later callback retries.
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // A fragment shown without a visibility callback counts as visible; a hint or hide that
        // arrived before the view existed is kept by the fragment itself.
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again does not reload it, because isDataLoaded stays true.
        isVisibleToUser = !hidden;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLazyLoad();
    }

    public abstract void lazyLoad();

}
