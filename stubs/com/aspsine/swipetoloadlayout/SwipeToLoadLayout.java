/*
 * Stand-in for the SwipeToLoadLayout library (not served by a registry): a pull-down on its
 * scrolling child (swipe_target) while that child is at its top starts refreshing and calls
 * onRefresh; a progress bar above the child shows while it refreshes.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private ProgressBar header;
    private View target;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This stub takes the first child as the target and makes its own progress bar as the
        // header, whereas the library finds them by the ids swipe_target and swipe_refresh_header.
        target = getChildAt(0);
        header = new ProgressBar(getContext());
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean pulledDown(MotionEvent event) {
        return event.getY() - downY > getResources().getDisplayMetrics().density * 48
                && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return !refreshing && event.getActionMasked() != MotionEvent.ACTION_DOWN && pulledDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP && !refreshing && pulledDown(event)) {
            setRefreshing(true);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
        return true;
    }
}
