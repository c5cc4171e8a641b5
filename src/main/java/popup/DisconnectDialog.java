/*
 * Shows the disconnect layout and routes its two buttons to a single result callback.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.norrilor.fast.R;

/** Asks before the VPN is disconnected: confirm reports true, cancel false. */
public class DisconnectDialog extends Dialog {
    /**
     * Shares its callback type with PrivacyPolicyDialog, so one handler type serves both dialogs.
     */
    private final PrivacyPolicyDialog.OnResult onResult;

    public DisconnectDialog(Activity activity, PrivacyPolicyDialog.OnResult onResult) {
        super(activity);
        this.onResult = onResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disconnect);
        findViewById(R.id.tv_disconnect_confirm).setOnClickListener(v -> {
            // The dialog closes before the result is reported. Because it stays cancelable, back
            // or an outside tap closes it without any report.
            dismiss();
            onResult.onResult(true);
        });
        findViewById(R.id.tv_disconnect_cancel).setOnClickListener(v -> {
            dismiss();
            onResult.onResult(false);
        });
    }
}
