/*
 * Offers a presenter-free dialog base. It inflates getLayoutId into an AlertDialog themed by
 * getThemeResId and binds ButterKnife. It wires an optional close icon, then passes the view and
 * dialog to initViews. Back presses and outside touches cannot cancel it, and onStart fixes the
 * window width from a dimension resource.
 */
package com.norrilor.component.commonres.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrilor.component.commonres.R;

public abstract class BaseDialog extends DialogFragment {
    private DialogInterface.OnDismissListener dismissListener;


    protected Unbinder unbinder;

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getThemeResId());
        int layoutId = getLayoutId();
        int resId = layoutId;
        // The view is inflated without a parent and then handed to the dialog with setView.
        View view = getActivity().getLayoutInflater().inflate(resId, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);

        View viewById = view.findViewById(R.id.public_iv_dialog_close);
        // Only layouts that contain public_iv_dialog_close get a close handler; otherwise
        // dismissal is left to subclass code, since cancelling is turned off.
        if (viewById != null) {
            setCancelable(false);
            viewById.setOnClickListener(this::onCloseClicked);
        }
        setCancelable(false);
        // initViews runs last, so bound fields and the close listener are already in place.
        initViews(view, dialog);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first stops a repeated show from adding it twice; exceptions
            // are printed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected int getThemeResId() {
        return R.style.PublicDialogTheme;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The width is the dimension converted to whole pixels, and the height wraps the
            // content. Both are set on every start once the dialog window exists.
            window.setLayout((int) getContext().getResources().getDimension(R.dimen.public_common_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog(FragmentManager manager) {
        // The fragment tag is the class's simple name.
        show(manager, getClass().getSimpleName());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews(View view, AlertDialog dialog);

}
