/*
 * Runs a web page screen and tracks reading time on article pages. On create it builds an AgentWeb
 * inside the view's parent and loads the view's URL, and resume and pause are forwarded to the web
 * view. When the view calls onUrlLoaded for an article URL, the saved per-article counts are
 * restored. If they total under 30 seconds, a one-second timer counts time per scroll position and
 * drives the reward animation. The counts are written to SPUtils once 30 seconds are reached and
 * again on destroy.
 */
package com.norrilor.fast.module.common.presenter;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.LoadingTransformer;
import app.util.SessionManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norrilor.component.commonsdk.core.ServicesObserver;
import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.fast.R;
import com.norrilor.fast.util.UrlParamUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebListenerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.core.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.WebModelContract;
import contract.WebViewContract;

import com.jess.arms.integration.cache.Cache;

/**
 * @Description : web 容器
 */
public class WebPresenter extends BasePresenter<WebModelContract, WebViewContract> {

    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;
    Cache<String, Object> cacheManager;
    private AgentWeb agentWeb;
    private String articleId;
    private String readTimeKey;
    /**
     * Maps an exact scrollY in pixels to the seconds counted there; null until restoreReadRecord
     * runs, which happens only for article URLs that carry a newsid.
     */
    private SparseIntArray readCounts;
    private boolean isVideo;
    /**
     * Sum of all counted seconds, restored ones included; 30 is the level that triggers a save and
     * keeps a new timer from starting.
     */
    private int totalReadSeconds = 0;
    private int pendingReadSeconds;

    public WebPresenter(WebModelContract model, WebViewContract view) {
        super(model, view);
    }

    public void reset() {

    }

    /**
     * 开始计时
     */
    private void startReadTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .compose(new LoadingTransformer<>())
                .subscribe(new ServicesObserver<Long>(this) {
                    @Override
                    public void onNext(Long value) {
                        // Each distinct scrollY is its own bucket, so scrolling even one pixel
                        // starts a fresh count.
                        int offset = getScrollOffset();
                        int readSeconds = readCounts.get(offset);
                        // 同一滚动位置最多计 10 秒，视频页最多计 30 秒
                        if (readSeconds >= 10 && (!isVideo || readSeconds >= 30)) {
                            mRootView.stopRewardAnimation();
                        } else {
                            // For a non-video page held at one position, ticks 1 to 10 are counted
                            // and animate, and from the 11th tick on the animation is stopped
                            // instead; a video page counts up to 30 there.
                            readCounts.put(offset, readSeconds + 1);
                            totalReadSeconds++;
                            mRootView.toggleRewardAnimation();
                        }
                        // Reaching 30 in total calls saveReadRecord, which runs unDispose before
                        // writing the counts.
                        if (totalReadSeconds >= 30) {
                            saveReadRecord();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 保存阅读记录
     */
    private void saveReadRecord() {
        unDispose();
        // The null check covers screens that never loaded an article, where readCounts was never
        // created; an empty map is not written.
        if (readCounts != null && readCounts.size() > 0) {
            // Stored as JSON under readTimeKey, which includes the article id, so each article
            // keeps its own record.
            String counts = GsonUtils.toJson(readCounts, SparseIntArray.class);
            SPUtils.getInstance().put(readTimeKey, counts);
        }
    }

    /**
     * 当前滚动位置
     */
    private int getScrollOffset() {
        return agentWeb.getWebCreator().getWebView().getScrollY();
    }

    /**
     * 恢复阅读记录
     */
    private void restoreReadRecord() {
        String counts = SPUtils.getInstance().getString(readTimeKey);
        if (!TextUtils.isEmpty(counts)) {
            readCounts = GsonUtils.fromJson(counts, SparseIntArray.class);
            if (readCounts.size() > 0) {
                for (int i = 0; i < readCounts.size(); i++) {
                    totalReadSeconds += readCounts.valueAt(i);
                }
            }
        } else {
            readCounts = new SparseIntArray();
        }
        // For example, a stored record of 10 seconds at each of three positions sums to 30, so no
        // timer starts for that article.
        if (totalReadSeconds < 30) {
            startReadTimer();
        }
    }

    /**
     * Must run before onResume, onPause, onDestroy or handleActivityResult, which all use
     * agentWeb; the ON_CREATE binding gives that order. Page scripts get two separate WebJsBridge
     * instances, named android and dysdk, both bound to the layout's web view.
     */
    private void initAgentWeb() {
        IWebLayout webLayout = mRootView.createWebLayout();
        agentWeb = AgentWeb.with(mRootView.getActivity())//传入Activity or Fragment
                .setAgentWebParent(mRootView.getWebParentView(), new ViewGroup.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(mRootView.getActivity().getResources().getColor(R.color.colorPrimary))//设置进度条颜色
                .setAgentWebWebSettings(createWebSettings())//设置 IAgentWebSettings。
                .setWebChromeClient(mRootView.getWebChromeClient())//WebChromeClient
                .setWebViewClient(mRootView.getWebViewClient())//WebViewClient
                .setMainFrameErrorView(R.layout.web_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都触发刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//校验过滤等级
                .setWebLayout(webLayout)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(mRootView.getUrl());
        // 添加js 交互能力
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("android", new WebJsBridge(mRootView.getActivity(), webLayout.getWebView()))
                .addJavaObject("dysdk", new WebJsBridge(mRootView.getActivity(), webLayout.getWebView()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // 初始化完成后，装载Webview
        initAgentWeb();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        if (pendingReadSeconds > 0) {
            ToastUtil.reportReadSeconds(pendingReadSeconds);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        agentWeb.getWebLifeCycle().onPause();
    }

    public void onUrlLoaded() {
        String url = mRootView.getUrl();
        if (isArticleUrl(url)) {
            // The newsid query parameter identifies the article; without it no key is built and no
            // time is counted.
            articleId = UrlParamUtil.getUrlParam(url, "newsid");
            if (!TextUtils.isEmpty(articleId)) {
                readTimeKey = "key_article_read_time" + articleId;
                // Any URL containing video gets the 30-second cap per position instead of 10.
                isVideo = url.contains("video");
                // 恢复阅读记录
                restoreReadRecord();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.cacheManager = null;
        this.application = null;
        // Web view teardown comes before saving, and saving still works because readCounts and
        // readTimeKey are not cleared here.
        agentWeb.getWebLifeCycle().onDestroy();
        saveReadRecord();
    }

    /** Back from the screen the page opened (request 4098): the page shows the new state. */
    public void handleActivityResult() {
        agentWeb.getWebCreator().getWebView().reload();
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    /**
     * The downloader is a DefaultDownloadImpl built from the web view's context, which must be an
     * Activity for the cast, and the bound AgentWeb's permission interceptor; bindAgentWebSupport
     * has to run before setDownloader, since mAgentWeb is read there.
     */
    public IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) webView.getContext(),
                                webView, mAgentWeb.getPermissionInterceptor()) {
                        });
            }
        };
    }

    /**
     * 是否是文章的 url
     */
    public boolean isArticleUrl(String url) {
        // When the server config has a home_article_url, its host decides: the URL counts as an
        // article only if it contains that host, and a configured URL without a host means no
        // article. With no config or an empty configured URL, the check falls back to looking for
        // articles.example in the URL.
        if (!TextUtils.isEmpty(url)) {
            ServerConfig serverConfig = SessionManager.getServerConfig();
            if (serverConfig != null) {
                String home_articleUrl = serverConfig.getHome_article_url();
                if (!TextUtils.isEmpty(home_articleUrl)) {
                    Uri serverUri = Uri.parse(home_articleUrl);
                    String serverHost = serverUri.getHost();
                    if (serverHost != null && !TextUtils.isEmpty(serverHost)) {
                        return url.contains(serverHost);
                    } else {
                        return false;
                    }
                }
            }
        }
        return !TextUtils.isEmpty(url) && url.contains("articles.example");
    }
}
