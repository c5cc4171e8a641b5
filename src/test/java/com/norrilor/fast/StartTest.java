/*
 * Robolectric tests of app start-up. They cover the framework component and log folder that the
 * Application sets up, and the splash progress bar with its hand-over to MainActivity or to an
 * app-open ad. They also cover density scaled to a 360 dp width, tagged EventBus delivery, app
 * manager messages, and the main screen's toolbar. Time is driven by idling the main looper.
 * awaitStarted then polls the application's started activities with pump, because the hand-over
 * can arrive after the looper work is done.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.norrilor.fast.module.main.ui.activity.MainActivity;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;
import com.norrilor.fast.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.EventUtils;

import config.StorageConfig;

public class StartTest extends AppTest {
    /**
     * The dependency component that the Application holds.
     */
    private static AppComponent component() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void applicationBuildsTheFrameworkAndTheSplashRunsItsBar() {
        assertNotNull(component().gson());
        File log = new File(StorageConfig.basePath, "log");
        // The log folder must exist under StorageConfig.basePath, inside the app's data area as
        // inAppData judges it.
        assertTrue(log.isDirectory() && inAppData(log.getPath()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getPresenter());
        ProgressBar bar = splash.findViewById(R.id.main_pb_splash_progress);
        // 2100 ms of looper time runs the bar to 100 and moves the progress label right of where
        // it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(100, bar.getProgress());
        assertTrue(splash.findViewById(R.id.main_rtv_splash_progress).getTranslationX() > 0);
    }

    @Test
    public void failedAdLoadUsesUpTheSplashTimeBudget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no ad fill, 600 ms of looper time is enough for elapsed seconds to equal the
        // presenter's maximum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(splash.getPresenter().getMaxSeconds(), splash.getPresenter().getElapsedSeconds());
    }

    @Test
    public void screensAreScaledToA360dpWidth() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        // Density is width in pixels divided by 360, so a 1080 px wide screen gives 3.0.
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.001f);
        // Each later screen too, with the font size set since.
        RuntimeEnvironment.setFontScale(1.5f);
        // Passing the changed configuration to the Application carries the new font scale into
        // screens built afterwards.
        RuntimeEnvironment.getApplication().onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        DisplayMetrics next = Robolectric.buildActivity(Activity.class).setup().get().getResources().getDisplayMetrics();
        assertEquals(next.widthPixels / 360f, next.density, 0.001f);
        // scaledDensity is density times font scale, so 3.0 at a scale of 1.5 gives 4.5.
        assertEquals(next.density * 1.5f, next.scaledDensity, 0.001f);
    }

    /**
     * Two handlers with different tags. Only the update_login_status one should fire, which shows
     * that tags keep posts apart.
     */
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
        // The second post comes after unregistering, so a size of 1 shows it reached nobody. The
        // one delivery carries a Bundle.
        EventBus.getDefault().unregister(listener);
        EventUtils.postEvent("update_login_status");
        assertEquals(1, listener.got.size());
        assertTrue(listener.got.get(0) instanceof Bundle);

        List<Message> messages = new ArrayList<>();
        // This listener keeps the message object itself, so assertSame checks the exact string
        // that was passed in.
        component().appManager().setMessageListener((manager, message) -> messages.add(message));
        EventUtils.postMessageWithObject(7, "progress");
        assertEquals(7, messages.get(0).what);
        assertSame("progress", messages.get(0).obj);
    }

    /**
     * Returns the class name of the next activity the application started, or null when there is
     * none or the intent has no component. Each call consumes one recorded start.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The next activity started, waiting up to tries x 100 ms for one. */
    private static String awaitStarted(int tries) throws InterruptedException {
        String opened = nextStarted();
        // Checks once before pumping, so a start already recorded is returned without waiting.
        for (int i = 0; i < tries && opened == null; i++) {
            pump(100);
            opened = nextStarted();
        }
        return opened;
    }

    @Test
    public void splashOpensTheMainScreenOnceTheBarIsDoneAndNoAdCanShow() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 2100 ms runs the bar to its end. With no ad fill, MainActivity must be started within 3
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), awaitStarted(30));
    }

    @Test
    public void loadedAppOpenAdIsShownAtTheEndOfTheBarAndItsDismissalOpensMain() throws Exception {
        // setFill(true) makes ad loads succeed; it is switched back at the end.
        AdRequest.setFill(true);
        // checkActivities(true) makes the started ad screen resolve against the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(AdActivity.class.getName(), awaitStarted(30));
        // The ad activity is run through its whole life to destroy, which counts as dismissing it.
        // MainActivity must then start within 1 s.
        Robolectric.buildActivity(AdActivity.class).setup().pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), awaitStarted(10));
        AdRequest.setFill(false);
    }

    @Test
    public void mainScreenChromeFollowsItsViewConfig() throws Exception {
        // Consent is recorded first so the main screen builds its usual toolbar rather than
        // stopping at the consent prompt.
        PrefsManager.getInstance().setAgreePrivacyPolicy(true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.base_toolbar_back).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.base_toolbar_divider).getVisibility());
        assertEquals("Fast", ((TextView) main.findViewById(R.id.base_toolbar_title)).getText().toString());
        assertNotNull(((AppCompatActivity) main).getSupportActionBar());
    }
}
