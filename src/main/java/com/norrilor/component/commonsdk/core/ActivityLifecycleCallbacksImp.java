/*
 * Applies shared screen setup to every activity. On creation it rescales the application's and the
 * activity's display metrics to a 360 dp wide design. On the first start it configures the toolbar
 * views, found by fixed ids, and then the immersive status bar, both from a ViewConfig. That
 * ViewConfig comes from the activity when it implements IViewConfig, otherwise from
 * ViewConfig.DEFAULT.clone(), and it receives the built ImmersionBar. An Intent extra marks an
 * activity as set up and is removed on destroy, while the two static densities are captured at the
 * first activity creation and shared by all later ones.
 */
package com.norrilor.component.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrilor.component.R;
import com.google.android.gms.ads.AdActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {

    /**
     * Intent extra key; a true value means this activity instance has already had its toolbar and
     * status bar set up.
     */
    private static final String IS_INIT_TOOLBAR = "isInitToolbar";
    /**
     * Application density before the first rescale; 0 means it has not been captured yet, which
     * triggers the capture and the one-time listener registration.
     */
    private static float sNoncompatDensity;
    /**
     * Application scaledDensity before rescaling; its ratio to sNoncompatDensity carries the
     * user's font scale into the rescaled value.
     */
    private static float sNoncompatScaledDensity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every new activity instance, so the rescaled values are written again each time
        // one is created.
        setCustomDensity(activity, activity.getApplication());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 此条件避免单个Activity生命周期内执行多次
        if (!activity.getIntent().getBooleanExtra(IS_INIT_TOOLBAR, false)) {
            // The flag lives on the Intent object, so it survives stop and restart of this
            // instance and later onStart calls skip the setup.
            activity.getIntent().putExtra(IS_INIT_TOOLBAR, true);
            ViewConfig viewConfig;
            if (activity instanceof IViewConfig) {
                viewConfig = ((IViewConfig) activity).getViewConfig();
            } else {
                // initStatusBar stores the built ImmersionBar into the config it is given, so the
                // shared DEFAULT is cloned here rather than passed directly.
                viewConfig = ViewConfig.DEFAULT.clone();
            }
            // The toolbar is set up before the status bar; initStatusBar then looks up the same
            // base_toolbar to give it the status-bar offset.
            initToolbar(activity, viewConfig);
            // AdActivity instances still get toolbar setup but no immersive status bar.
            if (!(activity instanceof AdActivity)) {
                initStatusBar(activity, viewConfig);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clearing the flag lets a new instance that reuses this Intent object run the setup
        // again; the extra only guards repeated starts of one instance.
        activity.getIntent().removeExtra(IS_INIT_TOOLBAR);
    }

    // 沉浸式状态栏
    private void initStatusBar(Activity activity, ViewConfig viewConfig) {
        ImmersionBar immersionBar = ImmersionBar.with(activity)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false);
        // A positive mStatusBarColor is passed to ImmersionBar as the status bar color; 0 or any
        // negative value makes the status bar transparent instead.
        if (viewConfig.mStatusBarColor > 0) {
            immersionBar.statusBarColor(viewConfig.mStatusBarColor);
        } else {
            immersionBar.transparentStatusBar();
        }
        Toolbar toolbar = activity.findViewById(R.id.base_toolbar);
        View statusBarView = activity.findViewById(R.id.base_status_bar);
        // Only one target receives the status-bar offset, chosen in this order: the toolbar, then
        // a dedicated base_status_bar spacer, and when neither exists the root fits system windows
        // so content stays below the status bar.
        if (toolbar != null) {
            immersionBar.titleBar(toolbar);
        } else if (statusBarView != null) {
            immersionBar.statusBarView(statusBarView);
        } else {
            immersionBar.fitsSystemWindows(true);
        }
        immersionBar.keyboardEnable(viewConfig.mKeyboardEnable);
        immersionBar.init();
        // The configured bar is stored on the ViewConfig after init(), so the object returned by
        // getViewConfig() holds it.
        viewConfig.setImmersionBar(immersionBar);
    }

    /**
     * Does nothing unless the layout contains base_toolbar; each later view lookup is optional and
     * skipped when its id is absent.
     */
    private void initToolbar(Activity activity, ViewConfig viewConfig) {
        Toolbar toolbar = activity.findViewById(R.id.base_toolbar);
        if (toolbar == null) {
            return;
        }
        // The toolbar becomes the support action bar with its built-in title and up arrow hidden,
        // leaving title and back to the custom views below.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Positive values are color resource ids resolved through Resources.getColor; 0 keeps the
        // layout's background, and the same rule applies to the text and title colors below.
        if (viewConfig.mToolbarBackgroundColor > 0) {
            toolbar.setBackgroundColor(activity.getResources().getColor(viewConfig.mToolbarBackgroundColor));
        }
        // One listener serves both the custom back view and the toolbar navigation click,
        // forwarding to onBackPressed.
        View.OnClickListener backListener = v -> activity.onBackPressed();
        TextView tv_back = activity.findViewById(R.id.base_toolbar_back);
        // With a base_toolbar_back view, that view acts as the back button; without it, the
        // toolbar's navigation click is wired instead.
        if (tv_back != null) {
            if (viewConfig.mToolbarBackVisible) {
                tv_back.setVisibility(View.VISIBLE);
                tv_back.setOnClickListener(backListener);
                if (viewConfig.mToolbarBackRes > 0) {
                    tv_back.setCompoundDrawablesWithIntrinsicBounds(viewConfig.mToolbarBackRes, 0, 0, 0);
                }
                if (viewConfig.mToolbarTextColor > 0) {
                    tv_back.setTextColor(activity.getResources().getColor(viewConfig.mToolbarTextColor));
                }
            } else {
                tv_back.setVisibility(View.GONE);
            }
        } else {
            toolbar.setNavigationOnClickListener(backListener);
        }
        TextView tv_title = activity.findViewById(R.id.base_toolbar_title);
        if (tv_title != null) {
            // Example: an empty mToolbarTitle on an activity labelled "Settings" shows "Settings";
            // if both are empty, the layout's own text stays.
            CharSequence msTitle = TextUtils.isEmpty(viewConfig.mToolbarTitle) ? activity.getTitle() : viewConfig.mToolbarTitle;
            if (!TextUtils.isEmpty(msTitle)) {
                tv_title.setText(msTitle);
            }
            if (viewConfig.mToolbarTitleColor > 0) {
                tv_title.setTextColor(activity.getResources().getColor(viewConfig.mToolbarTitleColor));
            }
        }
        ImageView iv_right = activity.findViewById(R.id.base_toolbar_right);
        if (iv_right != null) {
            // The right image is shown only when the flag is set and a drawable id is positive;
            // otherwise it is hidden.
            if (viewConfig.mToolbarRightVisible && viewConfig.mToolbarRightRes > 0) {
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setImageResource(viewConfig.mToolbarRightRes);
                if (viewConfig.mOnRightClickListener != null) {
                    iv_right.setOnClickListener(viewConfig.mOnRightClickListener);
                }
            } else {
                iv_right.setVisibility(View.GONE);
            }
        }
        TextView tv_right = activity.findViewById(R.id.base_toolbar_text_right);
        // The right text view is only made visible here; with the flag off, its layout visibility
        // is left as it is. It shares mOnRightClickListener with the right image.
        if (tv_right != null && viewConfig.mToolbarRightTextVisible) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(viewConfig.mToolbarRightText);
            if (viewConfig.mOnRightClickListener != null) {
                tv_right.setOnClickListener(viewConfig.mOnRightClickListener);
            }
        }
        View toolbarDivider = activity.findViewById(R.id.base_toolbar_divider);
        if (toolbarDivider != null) {
            toolbarDivider.setVisibility(viewConfig.mShowDivider ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 按360dp的设计宽度调整应用与当前Activity的屏幕密度，每个Activity创建时都会执行
     */
    private void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // The original values are captured once per process; the font scale listener keeps the
        // scaled density current.
        if (sNoncompatDensity == 0) {
            // Captured at the first creation, before any rescaling, because afterwards the
            // application metrics hold rescaled values.
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Reads the application's current scaledDensity after a font-scale change,
                        // so the next activity creation derives its scaled density from it.
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // Example: a 1080 px wide screen gives targetDensity 3.0 and densityDpi 480; with original
        // density 2.75 and scaledDensity 3.3 (font scale 1.2), targetScaledDensity = 3.3 / 2.75 ×
        // 3.0 = 3.6.
        final float targetDensity = appDisplayMetrics.widthPixels / 360f;
        final float targetScaledDensity = sNoncompatScaledDensity / sNoncompatDensity * targetDensity;
        final int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's Resources are written too, so lookups through either the application or
        // the activity context see the same rescaled values.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
