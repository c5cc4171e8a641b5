/*
 * Assigns the update dialog's three text views and close icon from a source view and wires the
 * close icon to onCloseClick; unbind reverses both steps.
 */
package com.norrilor.fast.module.mine.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrilor.fast.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View closeView;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    // The close icon is looked up once and serves as both the ImageView field and the click
    // target. The string names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Calling unbind a second time throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means refreshViews must not run after unbind, because it dereferences
    // all four.
    target.mTvAppVersion = null;
    target.mTvContent = null;
    target.mTvUpdate = null;
    target.mIvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
