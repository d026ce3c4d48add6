/*
 * Reflection swaps in a scroller whose page-change animation length can be scaled, and an attached
 * auto-scroller is paused while the user touches the pager. Both constructors run initScroller
 * before any other call. speedUp and restoreSpeed only act if that swap worked. Touch dispatch
 * stops auto-scroll on a down event and restarts it on up or cancel, then passes the event on.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.dalmenia.CustomDurationScroller;
import com.dralalio.app.android.ui.page.fashion.mostin.BannerAutoScroller;

import java.lang.reflect.Field;

/**
 * Swaps ViewPager's private scroller for a CustomDurationScroller. Touch events stop and restart
 * the attached BannerAutoScroller.
 */
@SuppressWarnings("all")
public class MostInViewPager extends LoopViewPager {

    private BannerAutoScroller autoScroller;
    /**
     * Stays null if the reflective swap fails, which turns speedUp and restoreSpeed into no-ops.
     */
    private CustomDurationScroller scroller = null;

    public MostInViewPager(Context context) {
        super(context);
        initScroller();

    }

    public MostInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {

        try {
            // Both fields are private to ViewPager. If either lookup or the set throws, the
            // exception is only printed and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            Field sInterpolator =
                    ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            // sInterpolator is static, so get(null) reads it. Reusing it keeps the same easing
            // curve as the stock scroller.
            scroller = new CustomDurationScroller(getContext(), (Interpolator)
                    sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void speedUp() {
        if (scroller != null) {
            scroller.setScrollDurationFactor(4.0d);
        }
    }

    public void restoreSpeed() {
        if (scroller != null) {
            scroller.setScrollDurationFactor(1.0d);
        }
    }

    public void setAutoScroller(BannerAutoScroller autoScroller) {
        this.autoScroller = autoScroller;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-scroll pauses
        // while a finger is down, even when a child consumes the touch.
        if (autoScroller != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                autoScroller.stop();
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                autoScroller.start();
            }
        }

        // The event still reaches LoopViewPager after the auto-scroller call, so manual swiping
        // works as before.
        return super.dispatchTouchEvent(ev);
    }
}
