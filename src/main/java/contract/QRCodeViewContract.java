/*
 * Lets the QR code presenter rerun the screen's initData with a saved-state bundle.
 */
package contract;

import android.os.Bundle;

import com.jess.arms.mvp.IView;

/** The QR code screen as its presenter sees it: it can show the user's card again. */
public interface QRCodeViewContract extends IView {
    void initData(Bundle savedInstanceState);
}
