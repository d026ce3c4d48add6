/*
 * Keeps a horizontally scrolling list from losing its gesture to a vertically scrolling parent.
 * dispatchTouchEvent records the down point and lets the parent intercept again on each new touch.
 * On the first move that travels further sideways than up or down, it asks the parent to stop
 * intercepting. Every event still goes on to the normal RecyclerView dispatch.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;

/**
 * 类描述：水平滑动recyclerview，自动抑制上下滚动
 *
 */
public class CYZSHorizontalRecyclerView extends CYZSLoadMoreRecyclerView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, so the deltas are measured on screen and not
     * relative to this view.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public CYZSHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public CYZSHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // A new touch starts with the parent allowed to intercept again, which undoes any
                // disallow request left from the last gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                float deltaX = moveX - downX;
                float deltaY = moveY - downY;
                // Once horizontal travel from the down point exceeds vertical travel, the parent
                // may no longer take the gesture. Equal travel, including none, does not count.
                // dragging limits this to once until ACTION_UP or ACTION_CANCEL.
                if (!dragging && Math.abs(deltaX) > Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                }
                break;
        }
        // The event is passed on whatever branch ran, so this method only adjusts parent
        // interception and never consumes anything itself.
        return super.dispatchTouchEvent(event);
    }
}
