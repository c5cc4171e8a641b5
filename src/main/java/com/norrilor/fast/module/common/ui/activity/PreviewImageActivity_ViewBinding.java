/*
 * Binds the preview activity's views by id when constructed and clears them again in unbind. The
 * download image view is stored in mIvDownload and also wired to download() through a debouncing
 * click listener. It is kept in downloadView so unbind can detach that listener. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrilor.fast.R;

/**
 * ButterKnife binding, on the same R ids as the activity's annotations.
 */
public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View downloadView;

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.view_preview_indicator, "field 'mTextView'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'download'");
    target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.download();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextView = null;
    target.mIvDownload = null;

    // The listener is removed before the reference is dropped, so a late tap cannot reach a
    // released activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
