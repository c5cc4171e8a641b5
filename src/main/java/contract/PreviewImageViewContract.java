/*
 * Gives the preview presenter its host activity and a way to report a save outcome as a flag with
 * a message.
 */
package contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/** The image preview screen as its presenter sees it: its host and the save result. */
public interface PreviewImageViewContract extends IView {
    Activity getActivity();

    void onSaveResult(boolean result, String message);
}
