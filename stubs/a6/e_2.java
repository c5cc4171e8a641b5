// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: where a media view hands its image scale type.
package a6;

import android.widget.ImageView;

public final class e_2 {
    public interface Target {
        void c(ImageView.ScaleType scaleType);
    }

    public final Target a;

    public e_2(Target a) {
        this.a = a;
    }
}
