/*
 * Repeats the activity-level toolbar and immersive status-bar setup for each fragment once its
 * view exists, looking up views by the same fixed ids inside the fragment's root view. The
 * ViewConfig comes from the fragment when it implements IViewConfig, otherwise from
 * ViewConfig.DEFAULT.clone(), and it receives the built ImmersionBar. There is no once-only flag,
 * so the setup runs every time a fragment's view is created. Here the status bar is configured
 * before the toolbar.
 */
package com.norrilor.component.commonsdk.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrilor.component.R;
import com.gyf.immersionbar.ImmersionBar;

public class FragmentLifecycleCallbacksImp extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        ViewConfig viewConfig;
        if (f instanceof IViewConfig) {
            viewConfig = ((IViewConfig) f).getViewConfig();
        } else {
            viewConfig = ViewConfig.DEFAULT.clone();
        }
        initStatusBar(f, v, viewConfig);
        initToolbar(f, v, viewConfig);
    }

    // 沉浸式状态栏
    private void initStatusBar(Fragment fragment, View rootView, ViewConfig viewConfig) {
        // The bar is bound to this fragment, with the same dark status-bar font and disabled
        // navigation bar as activities.
        ImmersionBar immersionBar = ImmersionBar.with(fragment)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false);
        if (viewConfig.mStatusBarColor > 0) {
            immersionBar.statusBarColor(viewConfig.mStatusBarColor);
        } else {
            immersionBar.transparentStatusBar();
        }
        // The toolbar gets the status-bar offset if present, else the base_status_bar spacer; with
        // neither, nothing is offset, since there is no fitsSystemWindows fallback here.
        Toolbar toolbar = rootView.findViewById(R.id.base_toolbar);
        if (toolbar != null) {
            immersionBar.titleBar(toolbar);
        } else {
            View statusBarView = rootView.findViewById(R.id.base_status_bar);
            if (statusBarView != null) {
                immersionBar.statusBarView(statusBarView);
            }
        }
        immersionBar.keyboardEnable(viewConfig.mKeyboardEnable);
        immersionBar.init();
        viewConfig.setImmersionBar(immersionBar);
    }

    private void initToolbar(Fragment fragment, View rootView, ViewConfig viewConfig) {
        Toolbar toolbar = rootView.findViewById(R.id.base_toolbar);
        // Without base_toolbar in the fragment's view, none of the toolbar views are touched.
        if (toolbar == null) {
            return;
        }
        if (viewConfig.mToolbarBackgroundColor > 0) {
            toolbar.setBackgroundColor(fragment.getResources().getColor(viewConfig.mToolbarBackgroundColor));
        }
        TextView tv_back = rootView.findViewById(R.id.base_toolbar_back);
        if (tv_back != null) {
            // Only the back view's visibility is set here; no click listener is attached to it,
            // and the toolbar's navigation click is not wired in this class.
            if (viewConfig.mToolbarBackVisible) {
                tv_back.setVisibility(View.VISIBLE);
            } else {
                tv_back.setVisibility(View.GONE);
            }
        }
        ImageView iv_right = rootView.findViewById(R.id.base_toolbar_right);
        if (iv_right != null) {
            // The right image becomes visible whenever the flag is set, even without a positive
            // mToolbarRightRes, in which case the layout's drawable stays.
            if (viewConfig.mToolbarRightVisible) {
                iv_right.setVisibility(View.VISIBLE);
                if (viewConfig.mToolbarRightRes > 0) {
                    iv_right.setImageResource(viewConfig.mToolbarRightRes);
                }
                if (viewConfig.mOnRightClickListener != null) {
                    iv_right.setOnClickListener(viewConfig.mOnRightClickListener);
                }
            } else {
                iv_right.setVisibility(View.GONE);
            }
        }
        TextView tv_title = rootView.findViewById(R.id.base_toolbar_title);
        if (tv_title != null) {
            // Only a non-empty configured title is applied; unlike the activity version, there is
            // no fallback to another title.
            if (!TextUtils.isEmpty(viewConfig.mToolbarTitle)) {
                tv_title.setText(viewConfig.mToolbarTitle);
            }
            if (viewConfig.mToolbarTitleColor > 0) {
                tv_title.setTextColor(rootView.getResources().getColor(viewConfig.mToolbarTitleColor));
            }
        }
        TextView tv_right = rootView.findViewById(R.id.base_toolbar_text_right);
        // The right text view is only made visible here; with the flag off, its layout visibility
        // is unchanged.
        if (tv_right != null && viewConfig.mToolbarRightTextVisible) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(viewConfig.mToolbarRightText);
            if (viewConfig.mOnRightClickListener != null) {
                tv_right.setOnClickListener(viewConfig.mOnRightClickListener);
            }
        }
        View toolbarDivider = rootView.findViewById(R.id.base_toolbar_divider);
        if (toolbarDivider != null) {
            // The divider's visibility follows mShowDivider whenever the view exists.
            toolbarDivider.setVisibility(viewConfig.mShowDivider ? View.VISIBLE : View.GONE);
        }
    }
}
