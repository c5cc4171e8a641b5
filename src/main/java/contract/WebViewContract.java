/*
 * Gives the web presenter what it needs to host the page, namely the activity, layout, parent
 * view, both clients and the URL, plus switches for the reward animation.
 */
package contract;

import android.app.Activity;
import android.view.ViewGroup;

import com.jess.arms.mvp.IView;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/** The web screen as its presenter sees it: where and how the page is hosted, and the read reward. */
public interface WebViewContract extends IView {
    Activity getActivity();

    IWebLayout createWebLayout();

    ViewGroup getWebParentView();

    WebChromeClient getWebChromeClient();

    WebViewClient getWebViewClient();

    String getUrl();

    void toggleRewardAnimation();

    void stopRewardAnimation();
}
