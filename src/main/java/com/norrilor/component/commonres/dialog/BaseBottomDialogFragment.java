/*
 * Gives bottom-sheet dialog fragments the same base as the plain dialog: content from initView
 * bound with ButterKnife, an app-scoped data cache, a lifecycle subject, and the presenter
 * released in onDestroy. The presenter is set from outside through DialogPresenterInjector in the
 * same package. In onStart the sheet is sized to getPeekHeight and expanded, so by default it
 * spans the full display height. The loading hooks do nothing unless a subclass overrides them.
 */
package com.norrilor.component.commonres.dialog;

import com.jess.arms.integration.cache.Cache;
import cache.CacheScope;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ui.DialogConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import utils.ComponentHolder;

import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.norrilor.component.commonres.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import logging.Logger;

public abstract class BaseBottomDialogFragment<P extends IPresenter> extends BottomSheetDialogFragment implements FragmentLifecycleable, DialogConfig {

    protected final String tag = this.getClass().getSimpleName();
    protected P presenter;
    private Unbinder unbinder;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private Cache<String, Object> dataCache;

    //synchronized to avoid see half initialized values
    @Override
    public synchronized Cache<String, Object> getDataCache() {
        // The lookup happens once and needs an attached fragment, because getActivity supplies the
        // component holder.
        if (dataCache == null)
            dataCache = ComponentHolder.of(getActivity()).getCacheManager().get(CacheScope.APP);
        return dataCache;
    }

    @Override
    public int getTheme() {
        return R.style.PublicBottomSheetStyle;
    }

    @Override
    public boolean isBindable() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // With no parent passed, the sheet container supplies the layout once the view is set as
        // content.
        View view = initView(LayoutInflater.from(getContext()), null, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // After setContentView the view sits inside the sheet's container, whose background is
        // made transparent so only the content's own background shows.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        return dialog;
    }

    protected int getPeekHeight() {
        // The default is the full display height in pixels; subclasses override it to get a
        // shorter sheet.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
        this.presenter = null;
        this.unbinder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, which is logged rather than rethrown.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Logger.log("onDestroyView: " + e.getMessage());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        // design_bottom_sheet is the material library's sheet container; if it is not found,
        // sizing is skipped.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            //修改高度
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            // Height and peek height both come from getPeekHeight. STATE_EXPANDED opens the sheet
            // fully at once, and hideable lets a downward drag dismiss it.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            behavior.setHideable(true);
            behavior.setPeekHeight(getPeekHeight());

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    /**
     * Both loading hooks are empty here so that subclasses can override them.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }
}
