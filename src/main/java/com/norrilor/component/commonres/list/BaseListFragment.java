/*
 * Paged list fragment that delegates list setup and paging to a ListDelegate and sends page
 * requests to its BaseListPresenter. initData binds the delegate to the root view, copies the
 * delegate's RecyclerView and adapter into fields, optionally requests page 1, then calls
 * onViewReady. Results return through setData for page 1 and appendData for later pages.
 */
package com.norrilor.component.commonres.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrilor.component.commonres.adapter.ViewHolder;
import com.norrilor.component.commonres.base.BaseFragment;

import paging.ListFragmentCallback;
import paging.ListView;

import java.util.List;

public abstract class BaseListFragment<T, P extends BaseListPresenter> extends BaseFragment<P> implements ListView<T>, ListFragmentCallback<T> {
    private final ListDelegate<T> delegate = new ListDelegate<>(this);
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, ViewHolder> adapter;

    public boolean shouldLoadFirstPage() {
        return true;
    }

    @Override
    public boolean isLoadMoreEndVisible() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate supplies the layout and later looks up its refresh and recycler ids in this
        // view.
        return inflater.inflate(delegate.getLayoutId(), container, false);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Returning null leaves the RecyclerView's layout manager untouched.
        return null;
    }

    @Override
    public void setData(List<T> data, boolean isSuccess) {
        delegate.setData(data, isSuccess);
    }

    @Override
    public void loadFirstPage() {
        loadPage(1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final boolean first = shouldLoadFirstPage();
        // bindView must run before the two fields are read, because the adapter is created there;
        // rootView was set in onCreateView.
        delegate.bindView(rootView);
        recyclerView = delegate.getRecyclerView();
        adapter = delegate.getAdapter();
        if (first) loadFirstPage();
        onViewReady();
    }

    @Override
    public void loadPage(int page) {
        // Page requests are dropped when no presenter has been injected.
        if (mPresenter != null) mPresenter.loadPage(page);
    }

    @Override
    public void appendData(List<T> data, boolean isSuccess) {
        delegate.appendData(data, isSuccess);
    }


    public abstract void onViewReady();
}
