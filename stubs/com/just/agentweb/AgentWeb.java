// Stand-in for AgentWeb (not served): hosts a real android WebView in the given parent, with the given clients, settings, JavaScript
// objects, progress colour and main-frame error layout (a tap on it reloads), and forwards the page
// lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    private final WebView webView;
    private final PermissionInterceptor permissionInterceptor = (url, permissions, action) -> false;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            @android.annotation.SuppressLint("JavascriptInterface")
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                // Only the WebView is paused here; AgentWeb's lifecycle also pauses WebView timers
                // on pause and resumes them on resume.
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                // This only destroys the WebView; AgentWeb first stops loading, clears the WebView
                // and removes it from its parent.
                webView.destroy();
            }
        };
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        // Only page history is checked here; AgentWeb's back first leaves a full-screen video.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private IAgentWebSettings settings;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;
        private int errorLayout;
        private IWebLayout<?, ?> webLayout;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            viewClient = client;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            // clickViewId is ignored here, so a tap anywhere on the error view reloads; AgentWeb
            // reloads only on the view with that id.
            errorLayout = layoutRes;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout<?, ?> layout) {
            webLayout = layout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            // This is ignored here, so links to other apps go to the given view client; AgentWeb
            // opens them directly, asks first or refuses, per the chosen way.
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            // This is ignored here; in AgentWeb it stops the page from loading URLs whose scheme
            // no app can open.
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        /** Builds the page into its parent and loads the url. */
        public AgentWeb go(String url) {
            WebView webView = webLayout != null ? webLayout.getWebView() : new WebView(activity);
            View root = webLayout != null ? webLayout.getLayout() : webView;
            android.widget.FrameLayout frame = new android.widget.FrameLayout(activity);
            frame.addView(root, new ViewGroup.LayoutParams(-1, -1));
            ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.setProgressTintList(android.content.res.ColorStateList.valueOf(indicatorColor));
            frame.addView(progress, new ViewGroup.LayoutParams(-1, 6));
            View error = errorLayout != 0 ? LayoutInflater.from(activity).inflate(errorLayout, frame, false) : null;
            if (error != null) {
                error.setVisibility(View.GONE);
                error.setOnClickListener(v -> {
                    error.setVisibility(View.GONE);
                    webView.reload();
                });
                frame.addView(error);
            }
            parent.addView(frame, layoutParams);
            AgentWeb agentWeb = new AgentWeb(webView);
            // With no settings, the WebView keeps Android's defaults, with JavaScript off;
            // AgentWeb falls back to its own default settings.
            if (settings != null) {
                if (settings instanceof AbsAgentWebSettings) {
                    ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
                    ((AbsAgentWebSettings) settings).setDownloader(webView, null);
                }
                settings.toSetting(webView);
            }
            android.webkit.WebChromeClient chrome = chromeClient != null ? chromeClient : new android.webkit.WebChromeClient();
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    chrome.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    chrome.onReceivedTitle(view, title);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                    return chrome.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
                    return chrome.onConsoleMessage(consoleMessage);
                }
            });
            android.webkit.WebViewClient client = viewClient != null ? viewClient : new android.webkit.WebViewClient();
            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return client.shouldOverrideUrlLoading(view, request);
                }

                @Override
                @SuppressWarnings("deprecation")
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return client.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    client.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    client.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                    if (error != null && request.isForMainFrame()) {
                        error.setVisibility(View.VISIBLE);
                    }
                    client.onReceivedError(view, request, e);
                }
            });
            webView.loadUrl(url);
            return agentWeb;
        }
    }
}
