/*
 * Exposes methods to JavaScript in a WebView, so a page can query the device and the app, open
 * other apps or the browser, start APK downloads, show toasts and share sheets, and steer its
 * hosting WebActivity. These calls arrive off the UI thread, so UI work is posted to the
 * activity's UI thread or to the WebView. Methods that hand out device ids or the user token, or
 * that start downloads, first run isOwnPage. It compares the host of the WebActivity's current URL
 * with hosts from the server config that SessionManager holds.
 */
package com.norrilor.fast.module.common.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.norrilor.component.commonsdk.entity.ServerConfig;
import com.norrilor.fast.app.service.DownloadService;
import com.norrilor.fast.module.common.ui.activity.WebActivity;
import com.norrilor.fast.module.common.ui.dialog.ShareSheetDialog;

import java.io.File;

import app.util.SessionManager;
import app.core.PermissionManager;
import app.core.ToastUtil;

public class WebJsBridge {
    /**
     * The hosting screen. Most methods check that it is a WebActivity before using its page URL,
     * toolbar or fragment manager.
     */
    private final Activity activity;
    /**
     * Receives result callbacks such as CheckInstall_Return, always through post so the script
     * runs on the UI thread.
     */
    private final WebView webView;
    /**
     * Used only for its download directory and openApk in downloadAndInstall. The downloads
     * themselves run in a separate service started by Intent.
     */
    private final DownloadService downloadService;

    public WebJsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        downloadService = new DownloadService();
    }

    @JavascriptInterface
    public static void navigation(String data) {
        // Open the in-app page addressed by the given URI
        Uri uri = Uri.parse(data);
        // Uses the app-wide ARouter instance, so which screen opens is decided entirely by the
        // route the page passes. No own-page check is made.
        ARouter.getInstance().build(uri).navigation();
    }

    @JavascriptInterface
    public void Browser(String url) {
        // Opens the URL from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // needed. Any failure, such as no app able to handle the URL, ends in a short toast
        // instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToastOnUi("Browser opening error");
        }
    }

    /**
     * Check if an application with the specified package name is installed on the device
     * and report the result to the page through CheckInstall_Return
     *
     * @param packageName Package name of the application to check
     */
    @JavascriptInterface
    public void CheckInstall(String packageName) {
        // Checked on the calling thread, then posted to the WebView because loadUrl must run on
        // the UI thread. If webView is null the page never gets an answer.
        boolean installed = AppUtils.isAppInstalled(packageName);
        if (webView != null) {
            webView.post(() -> sendInstallResult(installed));
        }
    }

    /**
     * Download an APK file from the specified URL in the background, for the app's own pages
     *
     * @param url The URL of the APK file
     */
    @JavascriptInterface
    public void InstallAPP(String url) {
        // A page outside the app's own hosts gets no download and no toast.
        if (!isOwnPage()) {
            return;
        }

        // The download starts only inside onGranted. If the storage permission group is refused,
        // this method does nothing further.
        PermissionManager.getInstance().requestPermission(
                "android.permission-group.STORAGE",
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (RegexUtils.isURL(url)) {
                            ToastUtil.showShortToastOnUi("Start downloading in the background");
                            Intent intent = new Intent(activity, DownloadService.class);
                            intent.putExtra("title", "downloading");
                            intent.putExtra("url", url);
                            // The file is named after the current time in milliseconds, so
                            // downloads started in different milliseconds never overwrite each
                            // other.
                            intent.putExtra("name", System.currentTimeMillis() + ".apk");
                            // From Android O on, a service started this way must be a foreground
                            // service and has to call startForeground shortly after it starts.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                activity.startForegroundService(intent);
                            } else {
                                activity.startService(intent);
                            }
                        }else {
                            ToastUtil.showShortToastOnUi("The address is wrong");
                        }
                    }
                });
    }

    /**
     * Launch an installed application with the specified package name
     *
     * @param packageName Package name of the application to launch
     */
    @JavascriptInterface
    public void OpenAPP(String packageName) {
        // Unlike startApp, there is no empty-name check, no toast and no WebActivity requirement.
        AppUtils.launchApp(packageName);
    }

    /**
     * Check if an application with the specified package name is installed on the device
     *
     * @param packageName Package name of the application to check
     * @return 1 if the application is installed, 0 otherwise
     */
    @JavascriptInterface
    public int checkAppInstalled(String packageName) {
        // Synchronous counterpart of CheckInstall: the page gets 1 or 0 as the return value
        // instead of through a callback.
        return AppUtils.isAppInstalled(packageName) ? 1 : 0;
    }

    private void sendInstallResult(boolean installed) {
        // For an installed app this builds "javascript:CheckInstall_Return(1)". The page must
        // define CheckInstall_Return globally or the call fails inside the page.
        String jsCode = "javascript:CheckInstall_Return(" + (installed ? "1)" : "0)");
        webView.loadUrl(jsCode);
    }

    /**
     * Not annotated as a JavaScript interface, so pages reach it only through getDeviceId. Any
     * exception from PhoneUtils.getDeviceId leaves the empty default.
     */
    @SuppressLint("MissingPermission")
    public String fetchDeviceId() {
        String deviceId = "";
        try {
            deviceId = PhoneUtils.getDeviceId();
        } catch (final Exception ex) {
            // Falls back to an empty id
        }
        return deviceId;
    }

    /**
     * Fetch the unique device ID
     *
     * @return The device ID, or an empty string for a page that is not the app's own
     */
    @JavascriptInterface
    public String getDeviceId() {
        // The own-page check runs before the id is read, so other pages get "" without PhoneUtils
        // being called.
        return isOwnPage() ? fetchDeviceId() : "";
    }

    /**
     * Get the ANDROID_ID of the device
     *
     * @return The ANDROID_ID, or an empty string for a page that is not the app's own
     */
    @JavascriptInterface
    public String getAndroidId() {
        return isOwnPage() ? DeviceUtils.getAndroidID() : "";
    }

    /**
     * Download an APK file from the given URL, or open it if it was already downloaded, for the
     * app's own pages
     *
     * @param url      URL of the APK file to download
     * @param apkName  Name to save the APK file as, without the extension; only its last path part is used
     */
    @JavascriptInterface
    public void downloadAndInstall(String url, String apkName) {
        // Keeps only the last path segment, so "dir/sub/app" becomes "app". The file built later
        // as "<download dir>/app.apk" therefore sits directly in the download directory.
        final String name = apkName == null ? null : new File(apkName).getName();
        // Both conditions are evaluated on the calling thread; everything after them runs on the
        // UI thread.
        if (activity instanceof WebActivity && isOwnPage()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showLongToastOnUi("The download address is empty");
                        return;
                    }
                    // Returns silently, with no toast, when there is no download directory or
                    // apkName was null.
                    if (downloadService.getDownloadDir() == null || name == null) return;
                    // An existing file means reuse. For name "game" this checks "<dir>/game.apk"
                    // and, if the file is present, opens it instead of downloading again.
                    if (!FileUtils.isFileExists(String.format("%s/%s.apk", downloadService.getDownloadDir(), name))) {

                        PermissionManager.getInstance().requestPermission("android.permission-group.STORAGE", new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (RegexUtils.isURL(url)) {
                                    ToastUtil.showShortToastOnUi("Start downloading in the background");
                                    Intent intent = new Intent(activity, DownloadService.class);
                                    intent.putExtra("title", "downloading");
                                    intent.putExtra("url", url);
                                    intent.putExtra("name", String.format("%s.apk", name));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        activity.startForegroundService(intent);
                                    } else {
                                        activity.startService(intent);
                                    }
                                } else {
                                    ToastUtil.showShortToastOnUi("The address is wrong");
                                }
                            }
                        });

                    } else {
                        // Builds the same path as the existence check, joined by File rather than
                        // by the format string.
                        downloadService.openApk(activity, new File(downloadService.getDownloadDir(), String.format("%s.apk", name)));
                    }
                }
            });
        }
    }

    /**
     * Close the activity
     */
    @JavascriptInterface
    public void finish () {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Get the channel name
     *
     * @return The channel name
     */
    @JavascriptInterface
    public String getChannel() {
        return ToastUtil.getChannel();
    }

    /**
     * Get the user ID
     *
     * @return The user ID
     */
    @JavascriptInterface
    public String getUserId() {
        return SessionManager.getUserId();
    }

    /**
     * Get the user token
     *
     * @return The user token, or an empty string for a page that is not the app's own
     */
    @JavascriptInterface
    public String getUserToken() {
        // Unlike getUserId, the token is given only to the app's own pages.
        return isOwnPage() ? SessionManager.getTokenValue() : "";
    }

    /** Whether the page on screen is on a host that the server config gives for the app's own pages. */
    private boolean isOwnPage() {
        ServerConfig config = SessionManager.getServerConfig();
        // Anything other than a WebActivity has no page URL, so every own-page check fails for
        // such a host.
        String pageUrl = activity instanceof WebActivity ? ((WebActivity) activity).getPageUrl() : null;
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        // No config, no page URL, or a URL without a host all count as a foreign page.
        if (config == null || host == null) {
            return false;
        }
        // Only hosts are compared, ignoring scheme, port and path. A page on host h counts as the
        // app's own if the article, invite or friend URL has host h. Null config URLs are skipped.
        for (String page : new String[]{config.getHome_article_url(), config.getInvite_url(), config.getFriend_url()}) {
            if (page != null && host.equals(Uri.parse(page).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the version name of the app
     *
     * @return The version name
     */
    @JavascriptInterface
    public String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * Navigate back
     */
    @JavascriptInterface
    public void navGoBack() {
        // The host must be a WebActivity here, because this cast has no instanceof check, unlike
        // most other methods.
        WebActivity activity = (WebActivity)this.activity;
        activity.goBack();
    }

    /**
     * Hide the navigation bar
     */
    @JavascriptInterface
    public void navHidden() {
        WebActivity activity = (WebActivity)this.activity;
        // Uses WebActivity's UI-thread helper because this call arrives off the UI thread.
        activity.hideToolbarOnUiThread();
    }

    /**
     * Open the specified URL in the system's default browser
     *
     * @param url The URL to open
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        if (activity instanceof WebActivity) {
            // The intent is started on the UI thread. Failures are only logged, with no toast,
            // unlike Browser.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(url)) {
                            ToastUtil.showLongToastOnUi("The passed address is empty");
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Does nothing; calls from the page are ignored
     */
    @JavascriptInterface
    public void showRewardAdDialog(int rewardCoins, String from) {

    }

    /**
     * Show the share dialog with the share content from the server config
     */
    @JavascriptInterface
    public void showShareDialog() {
        ServerConfig config = SessionManager.getServerConfig();
        if (config != null) {
            // The share text is share_text_content plus "?pid=" plus the user id: text "X" with
            // user 42 gives "X?pid=42", and a null id gives "X?pid=null". That text is never
            // empty, so this path always asks for a text-only share.
            showShareDialog(config.getShare_url(), config.getShare_title(), config.getShare_content(), config.getShare_image_url(), String.format("%s?pid=%s", config.getShare_text_content(), SessionManager.getUserId()));
        }
    }

    /**
     * Start an external app
     *
     * @param packageName The package name of the external app
     */
    @JavascriptInterface
    public void startApp(String packageName) {
        // Ignored entirely when the host is not a WebActivity.
        if (activity instanceof WebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(packageName)) {
                        ToastUtil.showLongToastOnUi("Packet name Empty");
                        return;
                    }
                    try {
                        ToastUtil.showLongToastOnUi("About to open the app...");
                        PackageManager packageManager = activity.getPackageManager();
                        // Returns null for a package that is not installed or has no launcher
                        // entry. The NullPointerException that setFlags then throws is caught
                        // below and shows the "doesn't exist" toast.
                        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

                        // Starts in a new task, resets that task if needed, and brings an already
                        // running activity to the front instead of creating another.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showLongToastOnUi("The app doesn't exist! Please try again later");
                    }
                }
            });
        }
    }

    /**
     * Show toast message
     *
     * @param message The message to show
     */
    @JavascriptInterface
    public void toast(String message) {
        // Can be called from the page's thread because showShortToastOnUi handles showing the
        // toast.
        ToastUtil.showShortToastOnUi(message);
    }

    /**
     * Get the height of the status bar
     *
     * @return The height of the status bar
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    /**
     * Show share dialog
     */
    @JavascriptInterface
    public void showShareDialog(String url, String title, String content, String imgUrl, String textContent) {
        // Nothing is shown unless the host is a WebActivity, whose fragment manager the dialog
        // needs.
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity)activity;
            ShareSheetDialog.ShareParamsBuilder builder = new ShareSheetDialog.ShareParamsBuilder()
                    .setTitle(title)
                    .setContent(content)
                    .setImageUrl(imgUrl)
                    .setUrl(url)
                    .setTextOnly(!TextUtils.isEmpty(textContent))
                    .setTextContent(textContent);
            // The default bitmap is used only when neither an image URL nor a link is given, so
            // the share still carries a picture.
            if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(url)) {
                builder.setImage(ToastUtil.getDefaultBitmap());
            }
            ShareSheetDialog dialog = builder.build();
            dialog.show(webActivity.getSupportFragmentManager());
        }
    }
}
