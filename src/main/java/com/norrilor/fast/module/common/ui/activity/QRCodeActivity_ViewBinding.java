/*
 * Binds the five views the QR activity fills and wires the share text view's click to
 * onShareClick. The share view is not assigned to any activity field. It is kept only in shareView
 * so that unbind can remove its listener. unbind nulls every bound field and the listener, and
 * throws IllegalStateException on a second call.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrilor.component.commonres.widget.radius.RadiusImageView;
import com.norrilor.fast.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View shareView;

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mRivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mRivAvatar'", RadiusImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvPrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvPrCode'", ImageView.class);
    target.mClCode = Utils.findRequiredViewAsType(source, R.id.cl_qr_code, "field 'mClCode'", ConstraintLayout.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    // The description names only the method because no field takes this view. A layout without
    // tv_share makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShareClick'");
    shareView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not call
    // onShareClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // unbind may run only once; target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRivAvatar = null;
    target.mTvNickname = null;
    target.mIvPrCode = null;
    target.mClCode = null;
    target.mTvMine = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
