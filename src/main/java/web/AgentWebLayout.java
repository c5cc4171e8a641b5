/*
 * Builds the web screen's views once at construction: a SmartRefreshLayout wrapping a full-size
 * WebView, which AgentWeb reads through the two getters.
 */
package web;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The web screen's page: a WebView inside a pull-to-refresh layout. */
public class AgentWebLayout implements IWebLayout<WebView, SmartRefreshLayout> {
    private final SmartRefreshLayout layout;
    private final WebView webView;

    public AgentWebLayout(Activity activity) {
        layout = new SmartRefreshLayout(activity);
        webView = new WebView(activity);
        // A size of -1 by -1 is MATCH_PARENT in both directions, so the WebView fills the refresh
        // layout.
        layout.addView(webView, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Both getters return the instances made in the constructor, never new ones.
     */
    @Override
    public SmartRefreshLayout getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
