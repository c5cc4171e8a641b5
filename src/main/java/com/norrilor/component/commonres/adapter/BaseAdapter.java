/*
 * Fixes BaseQuickAdapter's holder type to the app's ViewHolder; each constructor passes its
 * arguments straight to BaseQuickAdapter.
 */
package com.norrilor.component.commonres.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** The app's list adapters: one row layout, rows held in ViewHolder. */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {
    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(List<T> data) {
        super(data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
