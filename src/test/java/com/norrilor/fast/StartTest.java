package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.EventUtils;

public class StartTest extends AppTest {
    private static AppComponent component() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void applicationBuildsTheFrameworkAndTheSplashRunsItsBar() {
        assertNotNull(component().gson());
        java.io.File log = new java.io.File(config.StorageConfig.basePath, "log");
        assertTrue(log.isDirectory() && inAppData(log.getPath()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getPresenter());
        ProgressBar bar = splash.findViewById(R.id.main_pb_splash_progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(100, bar.getProgress());
        assertTrue(splash.findViewById(R.id.main_rtv_splash_progress).getTranslationX() > 0);
    }

    @Test
    public void failedAdLoadUsesUpTheSplashTimeBudget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(splash.getPresenter().getMaxSeconds(), splash.getPresenter().getElapsedSeconds());
    }

    @Test
    public void screensAreScaledToA360dpWidth() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.001f);
        // Each later screen too, with the font size set since.
        RuntimeEnvironment.setFontScale(1.5f);
        RuntimeEnvironment.getApplication().onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        DisplayMetrics next = Robolectric.buildActivity(android.app.Activity.class).setup().get().getResources().getDisplayMetrics();
        assertEquals(next.widthPixels / 360f, next.density, 0.001f);
        assertEquals(next.density * 1.5f, next.scaledDensity, 0.001f);
    }

    public static class Listener {
        final List<Object> got = new ArrayList<>();

        @Subscriber(tag = "update_login_status")
        public void onLogin(Bundle bundle) {
            got.add(bundle);
        }

        @Subscriber(tag = "other")
        public void onOther(Bundle bundle) {
            got.add("other");
        }
    }

    @Test
    public void taggedEventsReachTheirSubscribersAndMessagesTheAppManager() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        EventUtils.postEvent("update_login_status");
        EventBus.getDefault().unregister(listener);
        EventUtils.postEvent("update_login_status");
        assertEquals(1, listener.got.size());
        assertTrue(listener.got.get(0) instanceof Bundle);

        List<Message> messages = new ArrayList<>();
        component().appManager().setMessageListener((manager, message) -> messages.add(message));
        EventUtils.postMessageWithObject(7, "progress");
        assertEquals(7, messages.get(0).what);
        assertSame("progress", messages.get(0).obj);
    }

    private static String nextStarted() {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The next activity started, waiting up to tries x 100 ms for one. */
    private static String awaitStarted(int tries) throws InterruptedException {
        String opened = nextStarted();
        for (int i = 0; i < tries && opened == null; i++) {
            pump(100);
            opened = nextStarted();
        }
        return opened;
    }

    @Test
    public void splashOpensTheMainScreenOnceTheBarIsDoneAndNoAdCanShow() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(com.norrilor.fast.module.main.ui.activity.MainActivity.class.getName(), awaitStarted(30));
    }

    @Test
    public void loadedAppOpenAdIsShownAtTheEndOfTheBarAndItsDismissalOpensMain() throws Exception {
        ad.AdRequestConfig.setFill(true);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(com.google.android.gms.ads.AdActivity.class.getName(), awaitStarted(30));
        Robolectric.buildActivity(com.google.android.gms.ads.AdActivity.class).setup().pause().stop().destroy();
        assertEquals(com.norrilor.fast.module.main.ui.activity.MainActivity.class.getName(), awaitStarted(10));
        ad.AdRequestConfig.setFill(false);
    }

    @Test
    public void mainScreenChromeFollowsItsViewConfig() throws Exception {
        com.norrilor.fast.util.PrefsManager.getInstance().setAgreePrivacyPolicy(true);
        android.app.Activity main = Robolectric.buildActivity(com.norrilor.fast.module.main.ui.activity.MainActivity.class).setup().get();
        assertEquals(android.view.View.GONE, main.findViewById(R.id.base_toolbar_back).getVisibility());
        assertEquals(android.view.View.GONE, main.findViewById(R.id.base_toolbar_divider).getVisibility());
        assertEquals("Fast", ((android.widget.TextView) main.findViewById(R.id.base_toolbar_title)).getText().toString());
        assertNotNull(((androidx.appcompat.app.AppCompatActivity) main).getSupportActionBar());
    }
}
