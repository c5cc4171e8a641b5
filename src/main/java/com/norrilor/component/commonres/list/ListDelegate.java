/*
 * Runs a RecyclerView list with pull-to-refresh and load-more for a ListFragmentCallback. bindView
 * must be called first: it finds the refresh layout and recycler, creates the adapter through the
 * callback and enables load-more. Refresh and retry call loadFirstPage, and load-more asks for the
 * page after the counter. setData handles first-page results by resetting the counter and showing
 * an empty or error placeholder. appendData handles later pages and advances the counter only when
 * a page adds rows.
 */
package com.norrilor.component.commonres.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrilor.component.commonres.R;
import com.norrilor.component.commonres.adapter.DefaultLoadMoreView;
import com.norrilor.component.commonres.adapter.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.CollectionUtils;

import paging.ListFragmentCallback;

import java.util.List;

class ListDelegate<T> {


    private RecyclerView recyclerView;
    private BaseQuickAdapter<T, ViewHolder> adapter;
    @NonNull
    private final ListFragmentCallback<T> callback;
    private EmptyView emptyView;
    private EmptyView errorView;
    @NonNull
    private final PageCounter pageCounter;

    private final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Example: after page 1 and one non-empty append, the count is 2, so the next
            // load-more requests page 3.
            ListDelegate.this.callback.loadPage(pageCounter.getCount() + 1);
        }
    };
    private SmartRefreshLayout refreshLayout;
    private View rootView;
    private boolean useErrorView = true;

    ListDelegate(@NonNull ListFragmentCallback<T> callback) {
        this.callback = callback;
        this.pageCounter = new PageCounter();
    }

    private void onRefresh(@NonNull RefreshLayout refresh) {
        callback.loadFirstPage();
    }

    private void showEmptyView() {
        // The placeholder is created once and reused, and onEmptyViewCreated lets the callback
        // customize it before it is first shown.
        if (emptyView == null) {
            emptyView = new EmptyView(rootView.getContext());
            emptyView.setOnRetryListener(callback::loadFirstPage);
            callback.onEmptyViewCreated(emptyView);
        }
        adapter.setEmptyView(emptyView);
    }

    private void showErrorView() {
        if (errorView == null) {
            // The error placeholder is styled here, and the callback gets no hook to change it.
            errorView = new EmptyView(rootView.getContext());
            errorView.setIcon(R.mipmap.public_ic_empty_error);
            errorView.setDescription("Network deviation ~ Please refresh and try again");
            errorView.setEmptyBackground(R.color.public_white);
            errorView.setOnRetryListener(callback::loadFirstPage);
        }
        adapter.setEmptyView(errorView);
    }

    BaseQuickAdapter<T, ViewHolder> getAdapter() {
        return adapter;
    }

    int getLayoutId() {
        return R.layout.public_base_activity_recyclerview;
    }

    RecyclerView getRecyclerView() {
        return recyclerView;
    }

    void bindView(View root) {
        this.rootView = root;
        refreshLayout = root.findViewById(R.id.public_base_recycler_layout);
        if (refreshLayout != null) {
            // The refresh layout's own load-more is turned off, because the adapter handles
            // paging.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(this::onRefresh);
            // let the refresh layout take the remaining space of a LinearLayout parent
            if (refreshLayout.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                layoutParams.weight = 1;
            }
        }

        recyclerView = root.findViewById(R.id.public_base_recycler_view);

        RecyclerView.LayoutManager layoutManager = callback.createLayoutManager();
        // A null manager leaves the RecyclerView's current one in place.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        this.adapter = callback.createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        // Headers stay visible alongside the empty view.
        adapter.setHeaderAndEmpty(true);
    }


    void appendData(List<T> data, boolean isSuccess) {
        if (isSuccess) {
            // An empty successful page means there are no more pages, and the counter is left
            // unchanged.
            if (CollectionUtils.isEmpty(data)) {
                // loadMoreEnd takes a "gone" flag, so isLoadMoreEndVisible is negated here.
                adapter.loadMoreEnd(!callback.isLoadMoreEndVisible());
            } else {
                // The counter advances only when a page actually added rows.
                pageCounter.increment();
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    void setData(List<T> data, boolean isSuccess) {
        if (isSuccess) {
            // Example: a refresh after three pages resets the count to 1, so the next load-more
            // asks for page 2.
            pageCounter.reset();
            if (CollectionUtils.isEmpty(data)) {
                // The placeholder is set before setNewData replaces the rows, so null or empty
                // data shows it.
                showEmptyView();
            }
            adapter.setNewData(data);
        } else {
            // On failure the existing rows are left alone and only the error placeholder is set.
            if (useErrorView) showErrorView();
        }
        if (refreshLayout != null) {
            // The refresh is finished after both success and failure, so the refresh indicator
            // always stops.
            refreshLayout.finishRefresh(isSuccess);
        }
    }

}
