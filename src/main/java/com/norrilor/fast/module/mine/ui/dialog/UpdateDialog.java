/*
 * Shows an update prompt that cannot be dismissed by back press or an outside touch. The version
 * text, content text, button label, button action and close-icon visibility are stored by chained
 * setters. initViews locks cancellation and then copies those values into the bound views through
 * refreshViews. onStart stretches the window to full width. The prompt closes through the close
 * icon, or through the update button when no listener is set.
 */
package com.norrilor.fast.module.mine.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrilor.component.commonres.dialog.BaseDialog;
import com.norrilor.fast.R;

import textutil.StringUtils;

public class UpdateDialog extends BaseDialog {
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    //设置悬浮框的控制及内容
    private CharSequence versionText;
    private CharSequence contentText;
    private View.OnClickListener updateClickListener;
    //设置是否显示关闭按钮
    private boolean closeVisible = true;
    private String updateText;

    /**
     * Null or empty texts leave the layout's own text in place. GONE removes the close icon from
     * the layout instead of only hiding it.
     */
    private void refreshViews() {
        if (!StringUtils.isEmpty(versionText)) {
            mTvAppVersion.setText(versionText);
        }
        if (!StringUtils.isEmpty(contentText)) {
            mTvContent.setText(contentText);
        }
        // A supplied listener replaces the default dismiss, so the dialog stays open after an
        // update tap unless that listener closes it.
        mTvUpdate.setOnClickListener(updateClickListener == null ? this::dismissDialog : updateClickListener);
        if (!StringUtils.isEmpty(updateText)) {
            mTvUpdate.setText(updateText);
        }
        mIvClose.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }

    /** The setters below take effect when the dialog is shown. */
    public UpdateDialog setVersion(CharSequence versionText) {
        this.versionText = versionText;
        return this;
    }

    public UpdateDialog setContent(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public UpdateDialog setOnUpdateClickListener(View.OnClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
        return this;
    }

    public UpdateDialog setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    public UpdateDialog setUpdateText(String updateText) {
        this.updateText = updateText;
        return this;
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window are checked for null before the width is set to full
        // screen and the height to its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initViews(View view, final AlertDialog dialog) {
        // With both flags off and setCloseVisible(false), the update button is the only way out.
        // If its listener never dismisses, the dialog stays open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        refreshViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }
}
