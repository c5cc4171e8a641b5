package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide, with the app's default image while loading or on failure. */
public final class ImageLoader {
    private static int defaultImage;

    private ImageLoader() {
    }

    public static void setDefaultImage(int drawableRes) {
        defaultImage = drawableRes;
    }

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).placeholder(defaultImage).error(defaultImage).into(view);
    }
}
