/*
 * Shows a bottom-sheet share dialog whose share data lives in a builder object handed over before
 * display. A ShareParamsBuilder, or the subclass that pre-fills it from the server config,
 * collects a title, text, links and an image. build() passes that same builder to newInstance,
 * which keeps the reference in params. onCreateDialog inflates the sheet layout and binds its
 * click handlers with ButterKnife, so the buttons respond only after the dialog has been created.
 * The QR-code and send-group handlers report a share event from params and then dismiss, and
 * cancel only dismisses.
 */
package com.norrilor.fast.module.common.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.fast.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.LoginManager;
import app.core.ToastUtil;
import app.util.EventUtils;
import app.util.SessionManager;

public class ShareSheetDialog extends BottomSheetDialogFragment{
    /**
     * Set only by newInstance, and reportShareEvent dereferences it, so a dialog must be created
     * through newInstance or build() before the QR-code or send-group buttons are tapped.
     */
    protected ShareParamsBuilder params;


    /**
     * Fluent holder whose setters store a value and return this so calls chain; the enclosing
     * dialog reads the private fields directly because the class is nested.
     */
    public static class ShareParamsBuilder{
        private String url;
        private Bitmap image;
        private String title;
        private String content;
        private String imageUrl;
        private boolean textOnly;
        private String textContent;
        private String videoUrl;

        /**
         * The builder is shared, not copied, so setter calls made after build() still change what
         * the dialog reads.
         */
        public ShareSheetDialog build() {
            return ShareSheetDialog.newInstance(this);
        }

        public ShareParamsBuilder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public ShareParamsBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareParamsBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareParamsBuilder setTextOnly(boolean textOnly) {
            this.textOnly = textOnly;
            return this;
        }

        public ShareParamsBuilder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public ShareParamsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareParamsBuilder setUrl(String url) {
            this.url = url;
            return this;
        }


    }

    private View inflateContentView() {
        return View.inflate(getActivity(), R.layout.dlg_share_sheet, null);
    }

    public static ShareSheetDialog newInstance(ShareParamsBuilder paramsBuilder) {
        ShareSheetDialog paramsShareDialog = new ShareSheetDialog();
        paramsShareDialog.params = paramsBuilder;
        return paramsShareDialog;
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither posts the "share_video"
     * event.
     */
    private void reportShareEvent() {
        if (!TextUtils.isEmpty(params.videoUrl)) {
            EventUtils.postEventWithObject("share_video", params.videoUrl);
        }
    }

    @OnClick({R.id.dlg_share_button_whatsapp, R.id.dlg_share_button_messenger
            , R.id.dlg_share_button_sms, R.id.dlg_share_button_facebook})
    public void onButtonClick(View b) {

    }


    @OnClick(R.id.dlg_share_cancel)
    public void cancel() {
        dismiss();
    }

    /**
     * The content view must be set before ButterKnife.bind(this, dialog), because binding looks up
     * the button ids among the dialog's views and throws on any id it cannot find. The dialog
     * closes on back press and on a touch outside the sheet.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflateContentView());
        ButterKnife.bind(this, dialog);
        return dialog;
    }


    /**
     * Reports the event before dismissing, while params is still reachable through this fragment.
     */
    @OnClick(R.id.dlg_share_qr_code_button)
    public void onQrCodeClick() {
        reportShareEvent();
        LoginManager.getInstance().getUserManager().getAdManager();
        dismiss();

    }

    /**
     * Uses the class's simple name as the fragment tag, so every instance shown this way carries
     * the same tag.
     */
    public void show(FragmentManager manager) {
        this.show(manager,ShareSheetDialog.class.getSimpleName());
    }


    @OnClick(R.id.dlg_share_send_group)
    public void onSendGroup(){
        reportShareEvent();
        dismiss();
    }

    /**
     * Fields stay null when there is no server config. The text content gets the user id appended
     * as a pid query, so a base of "abc" and a user id of 42 give "abc?pid=42".
     */
    public static class ConfigShareParamsBuilder extends ShareParamsBuilder {
        public ConfigShareParamsBuilder() {
            ServerConfig serverConfig = SessionManager.getServerConfig();
            if (serverConfig != null) {
                setTitle(serverConfig.getShare_title())
                        .setContent(serverConfig.getShare_content())
                        .setImageUrl(serverConfig.getShare_image_url())
                        .setUrl(serverConfig.getShare_url())
                        .setTextOnly(serverConfig.isShare_only_text())
                        .setTextContent(String.format("%s?pid=%s", serverConfig.getShare_text_content(), SessionManager.getUserId()));
                // A bitmap share card is built only when both the image URL and the share URL are
                // null or empty, so the share still has an image when neither link exists.
                if (TextUtils.isEmpty(serverConfig.getShare_image_url()) && TextUtils.isEmpty(serverConfig.getShare_url())) {
                    setImage(ToastUtil.createShareCard());
                }

            }
        }
    }

}
