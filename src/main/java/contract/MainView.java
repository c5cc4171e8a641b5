/*
 * MainPresenter calls these to refresh after each server load, to bind a native ad or null, and to
 * run stopVService(false) after ads.
 */
package contract;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jess.arms.mvp.IView;

/** The main screen as its presenter sees it. */
public interface MainView extends IView {
    void refreshServer();

    void bindNativeAd(NativeAd nativeAd);

    void stopVService(boolean flag);
}
