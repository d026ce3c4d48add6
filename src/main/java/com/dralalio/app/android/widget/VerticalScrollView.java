/*
 * Tracks the point where each gesture went down and, on every move, compares the total travel
 * since then on both axes. Mostly sideways moves make the view decline to intercept, while other
 * moves are judged by ScrollView as usual. Any scroll change is forwarded to the listener when one
 * is set.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over only mostly vertical drags, so horizontal ones reach its children
 * (pagers, horizontal lists), and reports its scroll offsets to a listener.
 */
public class VerticalScrollView extends ScrollView {

    private OffsetListener scrollListener;
    private float downX;
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(OffsetListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This compares total travel from the down point, not the step since the last
                // move: from a down at (100,100), a move to (130,110) gives 30 > 10, so the child
                // keeps the drag.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Ties and mostly vertical moves fall through to ScrollView's own test of whether to start
        // scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onOffsetChanged(l, t, oldl, oldt);
        }
    }
}
