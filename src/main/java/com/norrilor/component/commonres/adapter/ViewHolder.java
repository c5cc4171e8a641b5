/*
 * Adds nothing to BaseViewHolder; it exists as BaseAdapter's holder type.
 */
package com.norrilor.component.commonres.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** The app's list row holder. */
public class ViewHolder extends BaseViewHolder {
    public ViewHolder(View view) {
        super(view);
    }
}
