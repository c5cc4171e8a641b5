// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the screen a full-screen
// placeholder ad takes. It reports shown when it opens, clicked on a tap and dismissed when it closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import ad.ContentCallback;

public class AdActivity extends Activity {
    private static ContentCallback pending;
    private ContentCallback callback;

    public static void show(Activity activity, ContentCallback callback) {
        pending = callback != null ? callback : new ContentCallback();
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending != null ? pending : new ContentCallback();
        pending = null;
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> callback.onClicked());
        setContentView(view);
        callback.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback.onDismissed();
    }
}
