/*
 * ViewPager whose swipe paging can be switched off with setScrollable and whose height wraps its
 * tallest child. While disabled, touch events are consumed by the pager without paging and never
 * intercepted from children, so views inside pages still get their touches; setCurrentItem still
 * changes pages. onMeasure runs the normal pass, then re-measures each attached child with
 * unbounded height and takes the largest result as the pager's height.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可控制是否允许手势滑动、高度取最高子View的ViewPager
 */
public class ViewPagerUtil extends ViewPager {

    /**
     * Read on every touch event, so changes apply from the next event.
     */
    private boolean scrollable = true;

    public ViewPagerUtil(Context context) {
        super(context);
    }

    public ViewPagerUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            // Returning true otherwise consumes the event without paging, so it does not reach
            // views behind the pager.
            return super.onTouchEvent(ev);
        } else
            return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only gestures are blocked while paging is disabled; pages the app selects still show.
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // False leaves events with the children, so controls inside pages keep working while
            // swipes do not page.
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setScrollable(boolean b) {
        scrollable = b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 以子View中最大的高度作为自身高度
        int currentPosition = getChildCount();
        int maxHeight = 0;
        // Only children currently attached are measured, so the height can change as pages attach
        // and detach.
        for (int i = 0; i < currentPosition; i++) {
            View childView = getChildAt(i);
            // The width spec is the pager's own and the height is UNSPECIFIED, so each child
            // reports its natural height; children of 300 and 450 px give a 450 px pager.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (childView.getMeasuredHeight() > maxHeight) {
                maxHeight = childView.getMeasuredHeight();
            }
        }
        // With no children, or only zero-height ones, the size from super.onMeasure stands.
        if (maxHeight > 0) {
            // Keeps the width from the normal pass and replaces only the height.
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }

    }


}
