/*
 * Placeholder view for empty or failed lists. It inflates public_base_empty_view into itself, and
 * its setters for icon, description, background and retry return the view so calls can be chained.
 */
package com.norrilor.component.commonres.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrilor.component.commonres.R;

public class EmptyView extends ConstraintLayout {


    private OnRetryListener retryListener;
    private TextView retryButton;
    private TextView descText;
    private ImageView iconView;
    private TextView labelText;

    public EmptyView(Context context) {
        super(context);
        // Using this view as the root adds the layout's views as children, so the findViewById
        // calls in initViews can find them; initViews must therefore run after inflating.
        View.inflate(getContext(), R.layout.public_base_empty_view, this);
        initViews();

    }


    private void initViews() {
        retryButton = findViewById(R.id.public_btn_empty_retry);
        descText = findViewById(R.id.public_tv_empty_des);
        iconView = findViewById(R.id.public_iv_empty_icon);
        labelText = findViewById(R.id.public_tv_empty_lab);
        retryButton.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        // A tap before any listener is set does nothing.
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public EmptyView setIcon(@DrawableRes int iconRes) {
        // Setting an icon also makes the icon view visible.
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(iconRes);
        return this;
    }


    public EmptyView setDescription(String desc) {
        descText.setText(desc);
        return this;
    }

    public EmptyView setEmptyBackground(@ColorRes int bg) {
        // The color resource becomes the whole view's background.
        this.setBackgroundResource(bg);
        return this;
    }

    public EmptyView setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    public interface OnRetryListener {
        void onRetry();
    }


}
