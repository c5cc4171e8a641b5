/*
 * Connects the share sheet's seven clickable views to the dialog's handler methods and removes
 * those connections on unbind. The constructor looks up each id in the source view, keeps the view
 * in a field, and sets a debouncing click listener that calls the matching method on target. The
 * four platform buttons all route to onButtonClick and pass the clicked view. unbind clears target
 * first, then detaches every listener and drops each view reference.
 */
package com.norrilor.fast.module.common.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrilor.fast.R;

public class ShareSheetDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the marker that the bindings have already been released.
   */
  private ShareSheetDialog target;

  private View cancelView;

  private View sendGroupView;

  private View qrCodeView;

  private View whatsappView;

  private View messengerView;

  private View smsView;

  private View facebookView;

  /**
   * findRequiredView throws when an id is missing, so the source must contain all seven ids. The
   * quoted string names the bound method in that error. DebouncingOnClickListener filters rapid
   * repeat taps, so a double tap runs a handler once.
   */
  public ShareSheetDialog_ViewBinding(final ShareSheetDialog target, View source) {
    this.target = target;

    // A single local is reused for each lookup, and each result is copied into its own field so
    // unbind can reach it later.
    View view;
    view = Utils.findRequiredView(source, R.id.dlg_share_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_share_send_group, "method 'onSendGroup'");
    sendGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_share_qr_code_button, "method 'onQrCodeClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrCodeClick();
      }
    });
    // The four platform buttons share one handler, and passing v lets that handler tell which
    // button was tapped.
    view = Utils.findRequiredView(source, R.id.dlg_share_button_whatsapp, "method 'onButtonClick'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_share_button_messenger, "method 'onButtonClick'");
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_share_button_sms, "method 'onButtonClick'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_share_button_facebook, "method 'onButtonClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the anonymous listeners that capture target, so the views no
    // longer keep the dialog reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendGroupView.setOnClickListener(null);
    sendGroupView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    messengerView.setOnClickListener(null);
    messengerView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
