// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): told when the SDK is ready.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
