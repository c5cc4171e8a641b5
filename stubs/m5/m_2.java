// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a native ad's media content; its view host, when it has one.
package m5;

import com.google.android.gms.internal.ads.a10;

public interface m_2 {
    a10 zza();
}
