/*
 * A single Robolectric run that starts a local backend from the servers JSON and points the app at
 * it through a system property, then walks the screens. follow advances real and looper time and
 * moves screen to each activity that gets started. show prints the visible texts and renders the
 * current window, drawing a dialog on top when one is given. screen is the only shared state:
 * follow replaces it and show reads it, so show runs only after the launcher screen is set up.
 */
package com.norrilor.fast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.delegate.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the app as its users do, with the backend stand-in on this machine: the Application from
 * the manifest, then the launcher activity, following the screens it opens. On the first run the
 * main screen asks for consent; the run shows it, agrees, and shows the main screen with the loaded
 * server. Prints the texts on screen at both points and writes screenshots (-Dscreenshot.out,
 * default target/screen.png, and the consent one beside it). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The activity on screen: first the launcher one, then replaced by follow each time a new
     * activity is started.
     */
    private Activity screen;

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(new File("stubs/backend/servers.json"), 0);
        // The property is set before any activity is built and is never cleared here. The backend
        // is stopped in finally, even if a screen throws.
        System.setProperty(AppDelegate.BASE_URL_PROPERTY, backend.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher is found the way the system finds it, by resolving MAIN/LAUNCHER inside
            // the app's package. get(0) throws if nothing matches.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            // Eight seconds, checked once per second, so at most eight hand-overs are followed.
            follow(8);
            File out = new File(System.getProperty("screenshot.out", "target/screen.png"));
            // getLatestDialog is null when no dialog was ever shown. Only a dialog still showing
            // is treated as the consent prompt.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                // For target/screen.png this writes target/screen-consent.png. replace changes
                // every ".png" in the name, not only the last one.
                show(new File(out.getParentFile(), out.getName().replace(".png", "-consent.png")), consent);
                // After agreeing, three more seconds let the screens that consent leads to open.
                consent.findViewById(R.id.tv_privacy_agree).performClick();
                follow(3);
            }
            show(out, null);
        } finally {
            backend.stop();
        }
    }

    /** Lets the given seconds pass, on the clock and for real, opening each screen that is started. */
    private void follow(int seconds) throws Exception {
        // Each pass sleeps one real second so work on other threads can progress, then idles the
        // main looper by one second so posted delays fire.
        for (int second = 0; second < seconds; second++) {
            Thread.sleep(1000);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A start from the current screen is recorded on its shadow, and a start from the
            // application context on the application's shadow. The screen's shadow is checked
            // first. At most one new screen is taken per second, and intents with no component are
            // skipped.
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    /**
     * Texts are printed before drawing. The bitmap takes the decor view's laid-out size; a zero
     * width or height makes createBitmap throw.
     */
    private void show(File out, Dialog dialog) throws Exception {
        System.out.println("Screen: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            printTexts(dialogView);
            // Half-alpha black dims the screen, then the dialog is drawn centred. For a 1080-wide
            // screen and a 900-wide dialog, the x offset is 90.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality argument has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE stops the walk for its whole subtree, and empty
     * texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
