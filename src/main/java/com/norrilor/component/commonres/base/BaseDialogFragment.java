/*
 * Gives dialog fragments a shared base: the view from initView is bound with ButterKnife and
 * placed into a dialog that back presses and outside touches cannot cancel. getDataCache fetches
 * an app-scoped cache from the component holder of the hosting activity on first use. The
 * lifecycle subject carries fragment events for RxLifecycle bindings. View bindings are released
 * in onDestroyView, and the presenter is released later in onDestroy, where the unbinder field is
 * also cleared.
 */
package com.norrilor.component.commonres.base;

import com.jess.arms.integration.cache.Cache;
import cache.CacheScope;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ui.DialogConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import utils.ComponentHolder;

import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.norrilor.component.commonres.R;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import logging.Logger;

public abstract class BaseDialogFragment<P extends IPresenter> extends DialogFragment implements FragmentLifecycleable, DialogConfig {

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
        return R.style.PublicDialogTheme;
    }

    @Override
    public boolean isBindable() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No parent is passed, so the dialog window, not a container, decides how the view is laid
        // out.
        View view = initView(LayoutInflater.from(getContext()), null, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The fragment flag is set as well, because DialogFragment copies its own cancelable state
        // onto the dialog when it starts, which would otherwise undo the two dialog calls above.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first stops a repeated show from adding the same fragment
            // twice; any exception, such as one thrown after state is saved, is printed, and the
            // dialog is not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Unbinder.EMPTY means nothing was bound. A second unbind throws IllegalStateException,
        // which is logged here and not rethrown.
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
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        // The subject is a BehaviorSubject, so a new subscriber first receives the latest
        // lifecycle event.
        return lifecycleSubject;
    }

}
