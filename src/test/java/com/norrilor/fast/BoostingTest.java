/*
 * Drives BoostingActivity under Robolectric. Each test opens the screen while counting
 * start_v_service events. It then combines fake looper time, real pumping, ad fill and stored ad
 * counters to check how the progress bar, the interstitial slot and the cooldown end the screen.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norrilor.fast.module.main.presenter.BoostingPresenter;
import com.norrilor.fast.module.main.ui.activity.BoostingActivity;
import com.norrilor.fast.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.time.Duration;

import app.core.ToastUtil;
import app.util.EventUtils;

/** The boosting screen's bar, its interstitial slots and the ad cooldown. */
public class BoostingTest extends AppTest {
    /**
     * A subscriber that counts start_v_service posts carrying a Bundle. AppTest empties the bus's
     * subscriber list after each test.
     */
    public static class Starts {
        int count;

        @Subscriber(tag = "start_v_service")
        public void onStart(Bundle bundle) {
            count++;
        }
    }

    /**
     * JUnit creates a new test instance for each test, so the count starts at zero every time.
     */
    private final Starts starts = new Starts();

    private BoostingActivity open() {
        EventBus.getDefault().register(starts);
        // setup() takes the activity through create, start and resume, so any start posted while
        // it opens is already counted when this returns.
        return Robolectric.buildActivity(BoostingActivity.class).setup().get();
    }

    @Test
    public void barStartsTheVpnIgnoresBackAndWaitsAt80WhileOneAdRemains() throws Exception {
        BoostingActivity boost = open();
        assertEquals(1, starts.count);
        boost.onBackPressed();
        assertFalse(boost.isFinishing());
        pump(100);
        // Eleven seconds of looper time, with no real waiting, carry the bar as far as it goes; it
        // holds at 80 while an ad slot remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(80, boost.getProgress());
        assertFalse(boost.isFinishing());
        boost.seekProgress(30);
        // After the bar is moved to 30, restoring it must bring it back to the held 80.
        boost.restoreProgress();
        assertEquals(80, boost.getProgress());
    }

    @Test
    public void anAdThatFailsToShowStillEndsTheBoost() throws Exception {
        BoostingActivity boost = open();
        // Fill is switched off again in finally, so later tests see requests go unfilled.
        AdRequest.setFill(true);
        try {
            EventUtils.postEventWithObject("start_v_service_suc", true);
            pump(100);
            // AdActivity keeps the showing ad's callback in its static field pending. Calling its
            // failure method here acts out an ad that could not be shown.
            Field shown = AdActivity.class.getDeclaredField("pending");
            shown.setAccessible(true);
            ((FullScreenContentCallback) shown.get(null)).onAdFailedToShowFullScreenContent(new AdError("Not shown."));
            pump(700);
            assertTrue(boost.isFinishing());
        } finally {
            AdRequest.setFill(false);
        }
    }

    @Test
    public void withoutAdsTheBarRunsThroughAndEndsTheScreen() throws Exception {
        // With the click count set to 6 before opening, no ad holds the bar, so 11 s of looper
        // time run it to the end and finish the screen.
        ToastUtil.setAdClickCount(6);
        BoostingActivity boost = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(boost.isFinishing());
    }

    @Test
    public void failedInterstitialUsesTheLastSlotThenTheThirdFailureStartsTheCooldown() throws Exception {
        // Starting from a linked count of 2, the third failure moves to slot 2. It zeroes both
        // counters and stamps the cooldown start with the current time, which the test checks is
        // under 5 s old.
        PrefsManager.getInstance().setLinkedAdCount(2);
        BoostingActivity boost = open();
        EventUtils.postEventWithObject("start_v_service_suc", true);
        pump(700);
        BoostingPresenter presenter = boost.getPresenter();
        assertEquals(2, presenter.getSlot());
        assertEquals(0, presenter.getRemainingAdCount());
        assertEquals(0, PrefsManager.getInstance().getLinkedAdCount());
        assertTrue(System.currentTimeMillis() - PrefsManager.getInstance().getLinkedAdTime() < 5000);
        assertTrue(boost.isFinishing());
    }

    @Test
    public void duringTheCooldownNoAdIsRequestedAndBoostingEnds() throws Exception {
        // A stamp 60 s old lies inside the cooldown: slot 2 is used without any ad request, and
        // the screen ends.
        PrefsManager.getInstance().setLinkedAdTime(System.currentTimeMillis() - 60_000);
        BoostingActivity boost = open();
        EventUtils.postEventWithObject("start_v_service_suc", true);
        pump(700);
        assertEquals(2, boost.getPresenter().getSlot());
        assertEquals(2, starts.count);
        assertTrue(boost.isFinishing());

        // A stamp 601 s old lies past the cooldown, so it is cleared to 0 as soon as the success
        // event is posted, with no pumping needed.
        PrefsManager.getInstance().setLinkedAdTime(System.currentTimeMillis() - 601_000);
        boost = open();
        EventUtils.postEventWithObject("start_v_service_suc", true);
        assertEquals(0, PrefsManager.getInstance().getLinkedAdTime());
    }
}
