/*
 * Binds the web activity's root frame, toolbar, reward animation and reward text by id. It wires
 * the back and close image views to back(View) and close() through debouncing click listeners.
 * Neither button is stored on the activity; backView and closeView are kept only so unbind can
 * remove their listeners. After unbind, mVgToolbar is null, a case hideToolbar checks for, and a
 * second unbind throws IllegalStateException.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norrilor.fast.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  private View closeView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mFlWebRoot = Utils.findRequiredViewAsType(source, R.id.fl_web_root, "field 'mFlWebRoot'", FrameLayout.class);
    target.mVgToolbar = Utils.findRequiredViewAsType(source, R.id.vg_toolbar, "field 'mVgToolbar'", ViewGroup.class);
    target.mLavArticle = Utils.findRequiredViewAsType(source, R.id.lav_article, "field 'mLavArticle'", LottieAnimationView.class);
    target.mTvArticleReward = Utils.findRequiredViewAsType(source, R.id.tv_article_reward, "field 'mTvArticleReward'", TextView.class);
    // A layout missing iv_back or iv_close makes the lookup throw, because both are required.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed to back, which does not use it and calls onBackPressed.
        target.back(v);
      }
    });
    // The local view is reused for the second button, so closeView keeps its own reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlWebRoot = null;
    target.mVgToolbar = null;
    target.mLavArticle = null;
    target.mTvArticleReward = null;

    // Each listener is detached before its reference is dropped, so neither button can call into
    // the released activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
