// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a native ad's media
// content; its view host, when it has one.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.a10;

public interface MediaContent {
    a10 zza();
}
