/*
 * Robolectric tests of the web screen. Each test opens the screen through the router with a url
 * extra, against a local HTTP server that is started before every test and stopped after it. open
 * navigates; opened builds the WebActivity from the recorded intent; webView reaches the WebView
 * through the presenter. The tests then call the shadow's WebChromeClient and WebViewClient, and
 * the registered JavaScript interfaces, directly, because the shadow WebView does not run page
 * scripts. External storage is marked mounted before each test.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.component.commonsdk.entity.Token;
import com.norrilor.fast.app.service.DownloadService;
import com.norrilor.fast.module.common.presenter.WebJsBridge;
import com.norrilor.fast.module.common.ui.activity.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.SessionManager;

/** The web screen: hosting the page, its toolbar, the JavaScript bridge, the read timer, downloads. */
public class WebTest extends AppTest {
    /**
     * Local server that answers every path with the same small page; base is its root URL,
     * including the chosen port.
     */
    private HttpServer pages;
    private String base;

    @Before
    public void servePages() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Port 0 lets the system pick a free port, which is read back through getAddress. A
        // backlog of 0 uses the system default.
        pages = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        pages.createContext("/", exchange -> {
            byte[] body = "<html><title>Page</title><script>android.toast('hi')</script></html>".getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, which sendResponseHeaders needs for
            // a fixed-length reply.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pages.start();
        base = "http://localhost:" + pages.getAddress().getPort() + "/";
    }

    @After
    public void stopPages() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        pages.stop(0);
    }

    /** Opens the web screen as the app does: through the router, with the url extra. */
    private WebActivity open(String url) throws Exception {
        ARouter.getInstance().build(RouterHub.COMMON_WEB).withString("url", url)
                .navigation(RuntimeEnvironment.getApplication());
        return opened();
    }

    /** The web screen that the last navigation started, once the router has started it. */
    private static WebActivity opened() throws Exception {
        // pump(200) gives the router time to start the screen. The recorded intent is then turned
        // into a real activity, because the shadow only records it.
        pump(200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(WebActivity web) {
        return web.getPresenter().getAgentWeb().getWebCreator().getWebView();
    }

    public static class ExitAd {
        int shown;

        @Subscriber(tag = "show_exit_interstitial_ad")
        public void onExit(Boolean show) {
            shown++;
        }
    }

    @Test
    public void pageLoadsWithTitleAlertsAsToastsAndCloseLeaves() throws Exception {
        WebActivity web = open(base + "index.html");
        WebView view = webView(web);
        assertEquals(base + "index.html", shadowOf(view).getLastLoadedUrl());
        ShadowWebView shadow = shadowOf(view);
        // The shadow loads no page, so the title callback is called by hand with the title the
        // served page has.
        shadow.getWebChromeClient().onReceivedTitle(view, "Page");
        assertEquals("Page", ((TextView) web.findViewById(R.id.tv_web_page_title)).getText().toString());
        boolean[] confirmed = {false};
        // The JsResult callback records the result, so true shows the alert was confirmed after
        // the toast rather than cancelled.
        shadow.getWebChromeClient().onJsAlert(view, base, "careful", new JsResult(r -> confirmed[0] = r.getResult()));
        assertEquals("careful", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
        web.findViewById(R.id.iv_close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageScriptsReachTheBridge() throws Exception {
        WebActivity web = open(base + "index.html");
        // The bridge is registered under the name android, which the page script uses, and a
        // second interface is registered as dysdk.
        WebJsBridge bridge = (WebJsBridge) shadowOf(webView(web)).getJavascriptInterface("android");
        assertNotNull(shadowOf(webView(web)).getJavascriptInterface("dysdk"));
        bridge.toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0.0", bridge.getVersionName());
        assertEquals("google", bridge.getChannel());
        // getUserId is empty with no saved user. checkAppInstalled returns 1 for the app's own
        // package and 0 for an unknown one.
        assertEquals("", bridge.getUserId());
        assertEquals(1, bridge.checkAppInstalled("com.norrilor.fast"));
        assertEquals(0, bridge.checkAppInstalled("com.example.none"));
        // CheckInstall answers by loading a javascript: URL that calls CheckInstall_Return with
        // the same 1 or 0. That answer is posted, so pump lets it run.
        bridge.CheckInstall("com.norrilor.fast");
        pump(50);
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(webView(web)).getLastLoadedUrl());

        bridge.Browser("https://example.com/x");
        assertEquals("https://example.com/x", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // navigation accepts a deep link. The url query is decoded back to the page address, and
        // show_exit_ad=1 makes the back press post the exit ad event once.
        bridge.navigation("fast://app" + RouterHub.COMMON_WEB + "?url=" + Uri.encode(base + "a.html") + "&show_exit_ad=1");
        WebActivity opened = opened();
        assertEquals(base + "a.html", shadowOf(webView(opened)).getLastLoadedUrl());
        ExitAd exitAd = new ExitAd();
        EventBus.getDefault().register(exitAd);
        opened.onBackPressed();
        assertEquals(1, exitAd.shown);

        // navHidden and showShareDialog act through posts, so pump runs them before the toolbar
        // and the ShareSheetDialog fragment are checked.
        bridge.navHidden();
        pump(50);
        assertEquals(View.GONE, web.findViewById(R.id.vg_toolbar).getVisibility());
        bridge.showShareDialog("http://s", "T", "C", "", "text");
        pump(50);
        assertNotNull(web.getSupportFragmentManager().findFragmentByTag("ShareSheetDialog"));
        bridge.finish();
        assertTrue(web.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheSessionAndInstallApks() throws Exception {
        SessionManager.saveToken(new Gson().fromJson("{\"token\":\"t7\"}", Token.class));
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().extras().put("key_server_config",
                new Gson().fromJson("{\"invite_url\":\"" + base + "invite\"}", ServerConfig.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = open(base + "index.html");
        WebView view = webView(web);
        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("android");
        // onPageStarted tells the bridge which page is current; calling it by hand switches the
        // page the bridge judges.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://other.example/", null);
        assertEquals("", bridge.getUserToken());
        bridge.downloadAndInstall(base + "app.apk", "app");
        pump(50);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(view).getWebViewClient().onPageStarted(view, base + "index.html", null);
        assertEquals("t7", bridge.getUserToken());
        // The APK is created in the service's download folder first, so the install finds an
        // existing file.
        File apk = new File(new DownloadService().getDownloadDir(), "app.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        bridge.downloadAndInstall(base + "app.apk", "../../app");
        pump(50);
        // The file is looked for, then opened, in the download folder, whatever path the name gives.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().endsWith("/Download/app.apk"));
    }

    @Test
    public void readTimerCountsSecondsPerScrollOffsetUpToTheLimitAndSavesThem() throws Exception {
        // Stored read times for news id 7, in the serialized sparse-array form: offset 0 holds 9
        // seconds and offset 100 holds 20.
        SPUtils.getInstance().put("key_article_read_time7", "{\"mKeys\":[0,100],\"mValues\":[9,20],\"mSize\":2,\"mGarbage\":false}");
        String url = base + "articles.example/read?newsid=7";
        WebActivity web = open(url);
        // Finishing the page starts the timer. The loop then polls for up to 3 s until the stored
        // value changes.
        shadowOf(webView(web)).getWebViewClient().onPageFinished(webView(web), url);
        for (int i = 0; i < 30 && SPUtils.getInstance().getString("key_article_read_time7").contains("[9,20]"); i++) {
            pump(100);
        }
        // One more second at offset 0 turns 9 into 10, while offset 100 stays at 20. The article
        // animation view is shown.
        assertTrue(SPUtils.getInstance().getString("key_article_read_time7").contains("\"mValues\":[10,20"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.lav_article).getVisibility());
    }

    @Test
    public void downloadServiceReportsProgressAndOpensTheApkWhenDone() throws Exception {
        List<Message> messages = new ArrayList<>();
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().appManager()
                .setMessageListener((manager, message) -> messages.add(Message.obtain(message)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("title", "downloading").putExtra("url", base + "app.apk").putExtra("name", "app.apk");
        // Flags 0 and start id 1; pump lets the service queue its request with DownloadManager.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        pump(150);
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(base + "app.apk", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // A message with what 7 is among those sent while the download is queued.
        assertTrue(messages.stream().anyMatch(m -> m.what == 7));
        File apk = new File(service.getDownloadDir(), "app.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        // The completion broadcast is sent by hand. The service then opens the APK it finds in its
        // download folder, which is why the file was made first.
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        pump(50);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(install.getDataString().endsWith("app.apk"));

        // A caller's own folder is where the file is saved and opened; a start without extras ends cleanly.
        File own = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "apks");
        // The path extra replaces the download folder, so the queued request's local URI must be
        // the file URI inside own. The loop keeps the last row it reads.
        Robolectric.buildService(DownloadService.class, start.putExtra("path", own.getPath())).create().startCommand(0, 2);
        pump(150);
        Cursor saved = manager.query(new DownloadManager.Query());
        String local = null;
        while (saved.moveToNext()) {
            local = saved.getString(saved.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        }
        assertEquals(Uri.fromFile(new File(own, "app.apk")).toString(), local);
        // An Intent with no extras must go through create, startCommand and destroy without
        // throwing.
        Robolectric.buildService(DownloadService.class, new Intent()).create().startCommand(0, 3).destroy();
    }
}
