/*
 * Static wrappers over Glide; load uses one shared drawable as both the placeholder and the error
 * image.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Loads images into views through Glide, with the app's default image while loading or on failure. */
public final class ImageLoader {
    /**
     * This field is static and shared, so setDefaultImage changes it for every later load. It
     * stays 0 until set.
     */
    private static int defaultImage;

    private ImageLoader() {
    }

    public static void setDefaultImage(int drawableRes) {
        defaultImage = drawableRes;
    }

    /** Glide's requests for a screen, e.g. to fetch an image file. */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).placeholder(defaultImage).error(defaultImage).into(view);
    }
}
