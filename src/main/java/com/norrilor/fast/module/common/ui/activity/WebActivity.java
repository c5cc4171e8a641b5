/*
 * Hosts a web page in an agent web view for the url taken from the launch intent. The screen has a
 * toolbar, a page title and a Lottie reward animation that the presenter can start or pause.
 * getLayoutId runs the router injection, which fills url and showExitAd from the intent.
 * createWebLayout, getWebParentView and the two client getters supply the web view's layout, its
 * container and its callbacks. The view client records each starting page in pageUrl, and on
 * finish it ends the refresh and notifies the presenter. A back press goes through the web history
 * first, then to an exit-ad event or the normal back.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.norrilor.fast.R;
import com.norrilor.fast.module.common.presenter.WebPresenter;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.activity.di.WebComponent;
import contract.WebViewContract;
import app.core.ToastUtil;
import com.jess.arms.di.component.AppComponent;
import module.WebModule;
import router.RouterManager;
import app.util.EventUtils;
import web.AgentWebLayout;

public class WebActivity extends BaseActivity<WebPresenter> implements WebViewContract {

    /**
     * Filled by router injection from the "url" extra. onBackPressed calls url.contains, so it
     * must be non-null by the time back is pressed.
     */
    String url;
    /**
     * When this is 1, a back press that cannot go back in the web view posts the exit-ad event
     * instead of leaving.
     */
    int showExitAd;
    /** The page the web view now loads; the JavaScript bridge reads it from its own thread. */
    private volatile String pageUrl;
    @BindView(R.id.fl_web_root)
    FrameLayout mFlWebRoot;
    @BindView(R.id.vg_toolbar)
    ViewGroup mVgToolbar;
    @BindView(R.id.lav_article)
    LottieAnimationView mLavArticle;
    @BindView(R.id.tv_article_reward)
    TextView mTvArticleReward;

    private SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        RouterManager.getInstance().inject(this);
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public IWebLayout createWebLayout() {
        AgentWebLayout webLayout = new AgentWebLayout(this);
        // The cast relies on the AgentWebLayout root being a SmartRefreshLayout. This field is
        // used in onPageFinished, so createWebLayout must run before any page finishes loading.
        mRefreshLayout = (SmartRefreshLayout) webLayout.getLayout();
        // Pull-to-refresh is off, but onPageFinished still calls finishRefresh on this layout.
        mRefreshLayout.setEnableRefresh(false);
        return webLayout;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        // Both client fields are final initializers, set while the activity is constructed, so
        // these getters never return null.
        return mChromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mViewClient;
    }

    @Override
    public ViewGroup getWebParentView() {
        return mFlWebRoot;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WebComponent.newBuilder()
                .appComponent(appComponent)
                .module(new WebModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        onBackPressed();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loading indicator is hidden for every result, before the request code is checked.
        hideLoading();
        if (requestCode == 4098) {
            mPresenter.handleActivityResult();
        }
    }

    @Override
    public void onBackPressed() {
        // Pages whose url contains "friend" never navigate back inside the web view
        boolean canGoBack = mPresenter == null || mPresenter.getAgentWeb().getWebCreator().getWebView().canGoBack();
        if (canGoBack && !url.contains("friend")) {
            if (mPresenter != null) {
                mPresenter.getAgentWeb().back();
            }
        } else if (showExitAd == 1) {
            // For example, with empty history and showExitAd 1, this posts the event with true and
            // the activity stays open here.
            EventUtils.postEventWithObject("show_exit_interstitial_ad", true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void toggleRewardAnimation() {
        // Made visible once. Later calls only start or continue the animation when it is not running.
        if (mLavArticle.getVisibility() != View.VISIBLE) {
            mLavArticle.setVisibility(View.VISIBLE);
        }
        if (!mLavArticle.isAnimating()) {
            // A progress above zero means the animation was paused partway, so it resumes from
            // there instead of restarting.
            if (mLavArticle.getProgress() > 0.0f) {
                mLavArticle.resumeAnimation();
            } else {
                mLavArticle.playAnimation();
            }
        }
    }

    @Override
    public void stopRewardAnimation() {

        if (mLavArticle.isAnimating()) {
            // Pausing keeps the progress, so the next toggleRewardAnimation resumes rather than
            // replays.
            mLavArticle.pauseAnimation();
        }
    }

    /**
     * Can be called from any thread. The back logic and its view changes run on the UI thread.
     */
    public void goBack() {
        runOnUiThread(this::onBackPressed);
    }

    public void hideToolbarOnUiThread() {
        runOnUiThread(this::hideToolbar);
    }

    /**
     * Returns the launch url, which stays fixed. getPageUrl follows navigation inside the page.
     */
    @Override
    public String getUrl() {
        return url;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    private void hideToolbar() {
        // The toolbar field is null once the bindings are cleared, so the call is skipped then.
        if (mVgToolbar != null)
            mVgToolbar.setVisibility(View.GONE);
    }

    private final WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            return super.onConsoleMessage(cm);
        }

        // The url parameter shadows the activity's url field inside this method.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true suppresses WebView's default alert dialog; the message appears as a
            // long toast instead, and the alert is confirmed so the page's script goes on.
            ToastUtil.showLongToastOnUi(message);
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the previous title stays. The title view is looked up
            // by id each time and skipped if it is absent.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = WebActivity.this.findViewById(R.id.tv_web_page_title);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        }
    };

    private final WebViewClient mViewClient = new WebViewClient() {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mRefreshLayout.finishRefresh();
            // The presenter is told about every finished page, not only the first load.
            mPresenter.onUrlLoaded();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set when a load starts, before it finishes, so getPageUrl reports the page being
            // loaded.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads defer to the library default, so no URL is intercepted here. The
            // request-based one is called on API 24 and above, the string one on older versions.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
}
