// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: where a media view hands its media content.
package a6;

import com.google.android.gms.ads.MediaContent;

public final class d_2 {
    public interface Target {
        void b(MediaContent content);
    }

    public final Target a;

    public d_2(Target a) {
        this.a = a;
    }
}
