package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ProgressBar;

import com.jess.arms.base.App;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationBuildsTheFrameworkAndTheSplashRunsItsBar() {
        assertNotNull(((App) RuntimeEnvironment.getApplication()).getAppComponent().gson());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.getPresenter());
        ProgressBar bar = splash.findViewById(R.id.main_pb_splash_progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(100, bar.getProgress());
        assertTrue(splash.findViewById(R.id.main_rtv_splash_progress).getTranslationX() > 0);
    }
}
