package com.dalmenia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can turn its pages by itself at an interval, from the last page back to the
 * first. A touch pauses the turning until the finger lifts, unless that is switched off with
 * {@link #setStopScrollWhenTouch}.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrolling;
    private boolean stopScrollWhenTouch = true;
    private boolean pausedByTouch;
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (autoScrolling && count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, DEFAULT_INTERVAL);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts turning the pages every few seconds. */
    public void startAutoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    /** Whether a touch pauses automatic turning until the finger lifts. */
    public void setStopScrollWhenTouch(boolean stop) {
        stopScrollWhenTouch = stop;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                pausedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                pausedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, DEFAULT_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
