/*
 * A list that detects horizontal swipes itself. A move counts as a slide once its horizontal
 * distance passes a fifth of the screen width and is larger than its vertical distance. While
 * sliding, matching moves are kept from the children, and when the finger lifts the direction goes
 * to the BooleanCallback (true means right). All other events go to the normal dispatch.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

public class RecyclerViewWithSlideListener extends CYZSRecyclerView {

    private float downX, downY;
    private int touchSlop;
    private boolean isSliding;
    private boolean slideRight;

    public RecyclerViewWithSlideListener(Context context) {
        this(context, null);
    }

    public RecyclerViewWithSlideListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithSlideListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 滑动判定距离为屏幕宽度的五分之一
        int temp = AppContext.getScreenWidth() / 5;
        // On a 1080 px screen the threshold is 216 px. When the width divided by 5 gives 0 or
        // less, 50 dp is used instead.
        touchSlop = temp > 0 ? temp : ScreenUtils.dpToPx(50);
    }

    private BooleanCallback slideListener;

    public void setSlideListener(BooleanCallback slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSliding = false;
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;

                // With a 216 px threshold, dx 250 and dy 40 counts as a slide. Returning true
                // keeps that move from being passed on, so the list does not also scroll with it.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    slideRight = dx > 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起的时候判断是左滑还是右滑
                if (isSliding && slideListener != null) {
                    isSliding = false;
                    slideListener.onCheckedChanged(slideRight);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Clears the slide so that a cancelled gesture reports nothing.
                isSliding = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
