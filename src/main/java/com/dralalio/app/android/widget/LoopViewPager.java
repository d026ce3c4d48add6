/*
 * A ViewPager whose swiping can be switched off with setScrollEnabled, and which treats any nested
 * ViewPager as scrollable so that a drag over an inner pager is left to that child. Both touch
 * handlers return false while scrolling is disabled. They also catch IllegalArgumentException from
 * the base pager, print it and report the event as unhandled.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

public class LoopViewPager extends ViewPager {

    /**
     * 是否滑动
     */
    private boolean scrollEnabled = true;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true for any other ViewPager under the touch tells the base class that the
        // child can scroll in that direction, so this pager does not start its own drag over it.
        if (v != this && v instanceof ViewPager){
            LogUtil.debug("--->  viewpager return true = ");
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        try {
            // The && short-circuits, so when scrolling is disabled the base pager never sees the
            // event and neither moves nor tracks the gesture.
            return scrollEnabled && super.onTouchEvent(e);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // The same short-circuit applies here: while disabled, the pager never intercepts, so
            // touches go to its children.
            return scrollEnabled && super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置是否允许滑动
     *
     * @param enable true：允许， false：不允许
     */
    public void setScrollEnabled(boolean enable) {
        this.scrollEnabled = enable;
    }
}
