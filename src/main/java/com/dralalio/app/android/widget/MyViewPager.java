/*
 * Intercepts a touch gesture for the pager once the summed absolute horizontal movement since
 * ACTION_DOWN exceeds the summed vertical movement. Otherwise it defers to the parent class.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends LoopViewPager {

    private float lastX;
    private float lastY;

    private float totalDx;
    private float totalDy;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart at each ACTION_DOWN, so each gesture is judged on its own.
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();

                final float dx = x - lastX;
                final float dy = y - lastY;

                // Absolute values let back-and-forth motion accumulate. For example, moves of
                // (3,1) and (2,4) give 5 against 5, which is not intercepted, and a further (1,0)
                // gives 6 against 5, which is intercepted.
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);

                lastX = x;
                lastY = y;

                if (totalDx > totalDy) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
