/*
 * Static helpers built on the package name: a store intent with a web fallback, a share intent
 * carrying the web address, and a fixed map from country codes to flag drawables.
 */
package com.norrilor.fast.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrilor.fast.R;

import java.util.Locale;

/** The app's store page, its share text and the servers' country flags. */
public final class StoreUtils {
    /**
     * The package name is appended to form the store's web address, which openStore's fallback and
     * shareApp both use.
     */
    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";

    private StoreUtils() {
    }

    /** The flag of a country code, or 0 when the app has none. */
    public static int getCountryFlagRes(String country) {
        if (country == null) {
            return 0;
        }
        // Locale.ROOT makes the match independent of the device language. For example, "jp" and
        // "JP" both give flag_jp, and "FR" gives 0.
        switch (country.toUpperCase(Locale.ROOT)) {
            case "US": return R.drawable.flag_us;
            case "JP": return R.drawable.flag_jp;
            case "SG": return R.drawable.flag_sg;
            case "DE": return R.drawable.flag_de;
            case "GB": return R.drawable.flag_gb;
            default: return 0;
        }
    }

    /** Opens the app's page in the store app, else in the browser. */
    public static void openStore(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets both intents start from a context that is not an activity.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // If no app handles the web address either, that ActivityNotFoundException reaches the
            // caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Shares the app's store link through the system's share sheet. */
    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + STORE_WEB + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
    }
}
