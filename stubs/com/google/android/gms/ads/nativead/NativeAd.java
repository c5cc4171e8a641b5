// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a native ad and its parts.
// Loads answer "no fill" unless a test made them fill (AdRequest.setFill), which gives a plain
// placeholder ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import m5.s_2;

public abstract class NativeAd
{
    public abstract String getBody();
    
    public abstract String getCallToAction();
    
    public abstract String getHeadline();
    
    public abstract Image getIcon();
    
    public abstract s_2 e();
    
    protected abstract Object f();
    
    public abstract static class a_2
    {
    }
    
    public interface OnNativeAdLoadedListener
    {
        void onNativeAdLoaded(final NativeAd ad);
    }
    
    public abstract static class Image
    {
        public abstract Drawable getDrawable();
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(NativeAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    /**
     * A static load that ignores the context and ad unit id; in the SDK, native ads load through
     * an AdLoader instead.
     */
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        AdRequest.answer(() -> callback.onAdLoaded(new Placeholder()), callback::onAdFailedToLoad);
    }

    private static final class Placeholder extends NativeAd {
        @Override
        public String getBody() {
            return "A placeholder ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public String getHeadline() {
            return "Ad";
        }

        @Override
        public Image getIcon() {
            return new Image() {
                @Override
                public Drawable getDrawable() {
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
}
