/*
 * Shows the privacy layout and allows no way out but its two buttons. Agreement is stored before
 * it is reported.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.norrilor.fast.R;
import com.norrilor.fast.util.PrefsManager;

/**
 * First-run privacy consent. Agreeing is remembered and reported as true; declining reports false
 * and leaves the app idle.
 */
public class PrivacyPolicyDialog extends Dialog {
    /**
     * The result callback shared with DisconnectDialog; the flag tells which button was pressed.
     */
    public interface OnResult {
        void onResult(boolean isClick);
    }

    private final OnResult onResult;

    public PrivacyPolicyDialog(Activity activity, OnResult onResult) {
        super(activity);
        this.onResult = onResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Without this, back or an outside tap would close the dialog with no result reported and
        // no choice saved, so each showing reports exactly once.
        setCancelable(false);
        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            // Stored before dismiss and the callback run, so the callback already finds the
            // agreement saved.
            PrefsManager.getInstance().setAgreePrivacyPolicy(true);
            dismiss();
            onResult.onResult(true);
        });
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            dismiss();
            onResult.onResult(false);
        });
    }
}
