/*
 * Robolectric tests, built on AppTest, that drive the HTTP header interceptor, the error-mapping
 * observer, the session store, the permission manager and the login route interceptor, then check
 * what each leaves behind. Every failure goes through fail, which feeds one error into a
 * ServicesObserver and records the code it reports in codes. Messages sent to the app manager are
 * copied into messages by a listener that each test sets itself. Both lists are instance fields,
 * and JUnit builds a new instance per test method, so each test starts with them empty. Within the
 * session and permission tests the order of steps matters, because later steps read state that
 * earlier ones saved.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.norrilor.component.commonsdk.core.ServicesObserver;
import com.norrilor.component.commonsdk.entity.Token;
import com.norrilor.component.commonsdk.entity.User;
import com.norrilor.component.commonsdk.http.ServicesException;
import com.norrilor.fast.app.LoginInterceptor;
import com.norrilor.fast.module.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.HeaderInterceptor;
import app.core.PermissionManager;
import app.util.SessionManager;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/** The rules the app's HTTP, error, session, permission and routing parts follow. */
public class ServicesTest extends AppTest {
    /**
     * Codes handed to the int/String onError, in the order the errors were fed.
     */
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Each entry is a copy made with Message.obtain in the listener, so every entry is its own
     * object.
     */
    private final List<Message> messages = new ArrayList<>();

    /**
     * The Observable emits the error as its only event, so onNext never runs. The false given to
     * ServicesObserver is passed through as written. Only the code from onError is kept; the
     * message text is ignored.
     */
    private void fail(Throwable error) {
        Observable.<String>error(error).subscribe(new ServicesObserver<String>(false) {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(int code, String message) {
                codes.add(code);
            }
        });
    }

    /**
     * Two cases. A request that already carries ApiSourceId comes back without a versionName
     * header. With no active network, a plain request is rewritten to accept only a cached
     * response.
     */
    @Test
    public void headerInterceptorLeavesSignedRequestsAndForcesTheCacheOffline() {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        Request signed = interceptor.beforeRequest(null, new Request.Builder().url("http://localhost/").header("ApiSourceId", "x").build());
        assertNull(signed.header("versionName"));

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow reports no connection. The second request is
        // built after this so the interceptor sees the offline state.
        shadowOf(cm).setActiveNetworkInfo(null);
        Request offline = interceptor.beforeRequest(null, new Request.Builder().url("http://localhost/").build());
        assertTrue(offline.cacheControl().onlyIfCached());
    }

    /**
     * The three plain exceptions map to fixed negative codes. The HTTP failure gives its status,
     * 404, and the ServicesException gives its own code, 4005.
     */
    @Test
    public void failuresMapToCodesAndServerCodesToMessages() {
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().appManager()
                .setMessageListener((manager, message) -> messages.add(Message.obtain(message)));
        fail(new UnknownHostException());
        fail(new SocketTimeoutException());
        fail(new IllegalStateException());
        fail(new HttpException(retrofit2.Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        fail(new ServicesException(4005, "quota"));
        assertEquals(List.of(-1002, -1003, -1001, 404, 4005), codes);
        // The fourth message carries 404, the fourth failure's code, so each of the first four
        // failures posted exactly one message.
        assertEquals(404, messages.get(3).what);

        // Codes 101 and 440 take another path. codes stays at five, so onError is not called for
        // them, and each posts a message with what 1 instead.
        messages.clear();
        fail(new ServicesException(101, "expired"));
        fail(new ServicesException(440, "kicked"));
        assertEquals(5, codes.size());
        assertEquals(1, messages.get(0).what);
        assertEquals(1, messages.get(1).what);
    }

    /**
     * EventBus subscriber that counts posts tagged update_login_status; it is registered only in
     * the session test.
     */
    public static class LoginStatus {
        int updates;

        @Subscriber(tag = "update_login_status")
        public void onUpdate(Bundle bundle) {
            updates++;
        }
    }

    @Test
    public void sessionIsKeptInTheCacheAndAsJsonAndEndsOnCode441OrReLogin() {
        User user = new User();
        user.setId("u1");
        Token token = new Gson().fromJson("{\"token\":\"t1\"}", Token.class);
        SessionManager.saveUser(user);
        SessionManager.saveToken(token);
        assertTrue(SessionManager.isLoggedIn());
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().extras().remove("key_user_entity");
        assertEquals("u1", SessionManager.getUser().getId());
        // Account state 4 alone makes isLoggedIn report false, even though a token is still saved.
        user.setAccount_state(4);
        SessionManager.saveUser(user);
        assertFalse(SessionManager.isLoggedIn());

        LoginStatus status = new LoginStatus();
        EventBus.getDefault().register(status);
        user.setAccount_state(0);
        SessionManager.saveUser(user);
        // Server code 441 ends the session and posts one update_login_status event.
        fail(new ServicesException(441, "signed out"));
        assertFalse(SessionManager.isLoggedIn());
        assertEquals(1, status.updates);

        SessionManager.saveUser(user);
        SessionManager.saveToken(token);
        // A message with what 1, the same value that codes 101 and 440 post, also ends the
        // session. It posts a second event and starts MainActivity from the application context.
        app.util.EventUtils.postMessage(1);
        assertFalse(SessionManager.isLoggedIn());
        assertEquals(2, status.updates);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void loginSuccessOpensTheMainScreenAndClosesTheAskingOne() {
        // A message with what 5 makes the activity just set up start MainActivity and finish
        // itself.
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        app.util.EventUtils.postMessage(5);
        assertEquals(MainActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asking.isFinishing());
    }

    @Test
    public void permissionGrantedCallsBackAndDeniedPostsTheGroupsText() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().appManager()
                .setMessageListener((manager, message) -> messages.add(Message.obtain(message)));
        // A one-element array lets the anonymous callback change the flag.
        boolean[] granted = {false};
        PermissionManager.PermissionCallback callback = new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                granted[0] = true;
            }
        };
        // With both storage permissions granted, the callback runs with no screen shown once
        // pump(100) has passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.getInstance().requestPermission(Manifest.permission_group.STORAGE, callback);
        pump(100);
        assertTrue(granted[0]);

        granted[0] = false;
        // checkActivities(true) makes starting an undeclared activity throw, so the screen started
        // for the denied request must be declared in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PermissionManager.getInstance().requestPermission(Manifest.permission_group.STORAGE, callback);
        pump(100);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The system's own permission dialog, which the screen opens next, is not in Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // Robolectric only records started intents, so the screen is built and set up by hand from
        // the intent's class.
        Activity trans = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        // Asked again, or answered by the rationale when the system says to explain first.
        ShadowActivity.PermissionsRequest request = shadowOf(trans).getLastRequestedPermission();
        if (request != null) {
            // Every asked permission is answered as denied, using the request's own code and
            // permission list.
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        }
        pump(100);
        assertFalse(granted[0]);
        // After the denial the last message has what 3 and, as obj, the storage group's text
        // resource.
        assertEquals(3, messages.get(messages.size() - 1).what);
        assertEquals(R.string.permission_storage, messages.get(messages.size() - 1).obj);
    }

    @Test
    public void routesWithoutTheNoLoginExtraNeedASession() {
        LoginInterceptor interceptor = new LoginInterceptor();
        interceptor.init(RuntimeEnvironment.getApplication());
        List<Postcard> passed = new ArrayList<>();
        List<Throwable> stopped = new ArrayList<>();
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                passed.add(postcard);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                stopped.add(exception);
            }
        };
        // With 546 set as its extra, this route goes through onContinue.
        Postcard open = new Postcard("/main/index", "main");
        open.setExtra(546);
        interceptor.process(open, callback);
        // With no extra, this route is interrupted instead, and MainActivity is started from the
        // application.
        Postcard guarded = new Postcard("/mine/qr_code", "mine");
        interceptor.process(guarded, callback);
        assertEquals(List.of(open), passed);
        assertEquals(1, stopped.size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
