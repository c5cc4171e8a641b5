/*
 * Loads one page through createObservable and sends the result to the view. Page 1 replaces the
 * list and any other page is appended. A failure passes null data with a false flag down the same
 * path.
 */
package com.norrilor.component.commonres.list;

import app.util.LoadingTransformer;

import com.jess.arms.utils.RxLifecycleUtils;

import com.norrilor.component.commonsdk.core.ServicesObserver;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import paging.ListView;

import io.reactivex.Observable;

import java.util.List;

public abstract class BaseListPresenter<T, M extends IModel, V extends ListView<T>> extends BasePresenter<M, V> {

    public void loadPage(int page) {
        Observable<List<T>> observable = createObservable(page);
        load(page, observable);
    }

    private void dispatch(int page, List<T> data, boolean success) {
        // Example: loadPage(1) ends in setData, while loadPage(3) ends in appendData.
        if (page == 1) mRootView.setData(data, success);
        else {
            mRootView.appendData(data, success);
        }
    }

    protected void onLoadFailed(int page) {
        dispatch(page, null, false);
    }


    protected void onLoadSuccess(int page, List<T> data) {
        dispatch(page, data, true);
    }

    protected boolean isShowLoading() {
        return false;
    }

    protected abstract Observable<List<T>> createObservable(int page);

    protected void load(int page, Observable<List<T>> observable) {
        // A subclass can return null to skip a load; the view then gets no callback at all.
        if (observable == null) {
            return;
        }
        // The subscription ends with the view's lifecycle. The observer receives the view as a
        // loading target only when isShowLoading returns true.
        observable
                .compose(RxLifecycleUtils.<List<T>>bindToLifecycle(mRootView))
                .compose(new LoadingTransformer<List<T>>())
                .subscribe(new ServicesObserver<List<T>>(this, isShowLoading() ? mRootView : null) {
                    @Override
                    public void onNext(List<T> data) {
                        onLoadSuccess(page, data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The error code and message are not passed on; only the page number
                        // decides how the failure is shown.
                        onLoadFailed(page);
                    }
                });
    }
}
