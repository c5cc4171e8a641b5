// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the screen a full-screen
// placeholder ad takes. It reports shown when it opens, clicked on a tap and dismissed when it closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    private static FullScreenContentCallback pending;
    private FullScreenContentCallback callback;

    public static void show(Activity activity, FullScreenContentCallback callback) {
        pending = callback != null ? callback : new FullScreenContentCallback();
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending != null ? pending : new FullScreenContentCallback();
        pending = null;
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> callback.onAdClicked());
        setContentView(view);
        callback.onAdShowedFullScreenContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback.onAdDismissedFullScreenContent();
    }
}
