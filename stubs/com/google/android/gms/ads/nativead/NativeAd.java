// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a native ad (b_2 names its
// parts: body a(), action b(), headline c(), icon d()). Loads answer "no fill" unless a test made
// them fill (AdRequestConfig.setFill), which gives a plain placeholder ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import ad.AdLoadFailure;
import ad.AdRequestConfig;
import m5.s_2;

public class NativeAd extends b_2 {
    public abstract static class LoadCallback {
        public abstract void onLoaded(NativeAd ad);

        public abstract void onLoadFailed(AdLoadFailure loadAdError);
    }

    public static void load(Context context, String adUnitId, AdRequestConfig request, LoadCallback callback) {
        AdRequestConfig.answer(() -> callback.onLoaded(new NativeAd()), callback::onLoadFailed);
    }

    @Override
    public String a() {
        return "A placeholder ad";
    }

    @Override
    public String b() {
        return "Open";
    }

    @Override
    public String c() {
        return "Ad";
    }

    @Override
    public b_3 d() {
        return new b_3() {
            @Override
            public Drawable a() {
                return new ColorDrawable(Color.rgb(255, 152, 0));
            }
        };
    }

    @Override
    public s_2 e() {
        return null;
    }

    @Override
    protected Object f() {
        return null;
    }
}
