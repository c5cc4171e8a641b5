/*
 * Carries per-screen settings as public fields, plus chained setters that each return this so
 * calls can be strung together on a clone. Untouched fields keep their defaults: 0 or null, with
 * the back button and divider shown.
 */
package com.norrilor.component.commonsdk.core;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * What the lifecycle callbacks set up on a screen: toolbar texts, images and colours (resource
 * ids, 0 for none), the divider and the status bar. DEFAULT is shared: take a clone to change it.
 */
public class ViewConfig implements Cloneable {
    /**
     * One shared instance; BaseActivity.getViewConfig hands out a fresh clone of it on every call.
     */
    public static final ViewConfig DEFAULT = new ViewConfig();

    public int mStatusBarColor;
    public boolean mKeyboardEnable;
    public int mToolbarBackgroundColor;
    public boolean mToolbarBackVisible = true;
    public int mToolbarBackRes;
    public int mToolbarTextColor;
    public CharSequence mToolbarTitle;
    public int mToolbarTitleColor;
    public boolean mToolbarRightVisible;
    public int mToolbarRightRes;
    public boolean mToolbarRightTextVisible;
    public CharSequence mToolbarRightText;
    public View.OnClickListener mOnRightClickListener;
    public boolean mShowDivider = true;
    private ImmersionBar mImmersionBar;

    public ViewConfig setStatusBarColor(int colorRes) {
        mStatusBarColor = colorRes;
        return this;
    }

    public ViewConfig setToolbarBackgroundColor(int colorRes) {
        mToolbarBackgroundColor = colorRes;
        return this;
    }

    public ViewConfig setToolbarBackVisible(boolean visible) {
        mToolbarBackVisible = visible;
        return this;
    }

    public ViewConfig setImmersionBar(ImmersionBar immersionBar) {
        mImmersionBar = immersionBar;
        return this;
    }

    public ViewConfig showDivider(boolean show) {
        mShowDivider = show;
        return this;
    }

    @Override
    public ViewConfig clone() {
        try {
            // Object.clone copies field by field, so the copy shares the same title, listener and
            // ImmersionBar objects with the original.
            return (ViewConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
