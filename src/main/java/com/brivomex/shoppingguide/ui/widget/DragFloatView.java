/*
 * Lets a floating frame follow the finger while a tap still counts as a click. A touch down
 * records the raw pointer position and the current translation. A move beyond the system touch
 * slop switches to dragging and shifts the translation by the pointer's offset. A release without
 * dragging calls performClick.
 */
package com.brivomex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮窗：跟随手指移动，未拖动的点按仍然触发点击
 */
public class DragFloatView extends FrameLayout {
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offsets from the last down point; they are stale during ACTION_DOWN, but only the move
        // case uses them.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the pointer passes the slop, dragging stays true until the next down, even
                // if the finger comes back near its start.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true claims every event, so the move and up events of the gesture keep
        // arriving after the down.
        return true;
    }
}
