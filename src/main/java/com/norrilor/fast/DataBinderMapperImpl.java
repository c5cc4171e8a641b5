/*
 * Turns a layout resource and its root view into a binding object for two layouts,
 * home_fragment_home and user_fragment_user. The static table maps each resource id to a small
 * local constant. getDataBinder checks the root view's tag and builds the matching binding, and
 * getLayoutId maps a tag back to its resource id.
 */
package com.norrilor.fast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.HomeFragmentHomeBindingImpl;
import databinding.UserFragmentUserBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENTHOME = 1;

    private static final int LAYOUT_USERFRAGMENTUSER = 2;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and a
     * result of 0 means the layout is neither of these two.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.home_fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.user_fragment_user maps to 2, so the view's tag must equal
        // layout/user_fragment_user_0; any other tag throws IllegalArgumentException, a null tag
        // throws RuntimeException, and a layout outside the table returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/home_fragment_home_0".equals(tag)) {
                        return new HomeFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTUSER: {
                    if ("layout/user_fragment_user_0".equals(tag)) {
                        return new UserFragmentUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Unlike the single-view overload, no case builds a binding here, so this returns null for
        // every input; a known layout whose first view has no tag still throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are matched by exact string equality, so a null or unrecognized tag falls through
        // to 0.
        if ("layout/home_fragment_home_0".equals(tag)) {
            return R.layout.home_fragment_home;
        }
        if ("layout/user_fragment_user_0".equals(tag)) {
            return R.layout.user_fragment_user;
        }
        return 0;
    }

    /** The app's layouts declare no binding variables. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
