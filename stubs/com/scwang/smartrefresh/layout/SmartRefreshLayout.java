// Stand-in for SmartRefreshLayout 1.x (not served): a layout around one scrolling child. Pulling
// the child down past a threshold while it is at its top calls the refresh listener; the owner
// ends the refresh with finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener listener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Loading more is the list adapter's footer here; the layout only refreshes. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // This is ignored here; SmartRefreshLayout turns pull-up loading on or off with it.
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The refresh ends at once here; SmartRefreshLayout animates its header back first.
        refreshing = false;
        return this;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    private boolean pulledDown(MotionEvent event) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // A refresh needs a 48 dp pull here, with no header drawn; SmartRefreshLayout shows a
        // header that follows the finger.
        return enableRefresh && !refreshing && event.getY() - downY > getResources().getDisplayMetrics().density * 48
                && (child == null || !child.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pulledDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pulledDown(event)) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        return true;
    }
}
