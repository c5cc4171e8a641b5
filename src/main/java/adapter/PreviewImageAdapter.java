/*
 * Gives a ViewPager one full-size ImageView per Image, built when the pager asks for that page and
 * filled from the image's path through ImageLoader. The view that instantiateItem returns is also
 * the key the pager keeps for the page, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrilor.fast.bean.Image;

import java.util.List;

import image.ImageLoader;

/** The preview's pages: one image each. */
public class PreviewImageAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<Image> images;

    public PreviewImageAdapter(Activity activity, List<Image> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Follows the list passed in, so after the list changes the pager must be told with
        // notifyDataSetChanged.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.load(view, images.get(position).getPath());
        // Both -1 values are MATCH_PARENT, so the image fills the page and FIT_CENTER scales it
        // inside.
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
