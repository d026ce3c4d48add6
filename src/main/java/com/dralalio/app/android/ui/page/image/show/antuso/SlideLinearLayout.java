/*
 * LinearLayout whose interception is switched by SlideContainerLayout through setIntercept. While
 * the flag is true, it takes every touch away from its children, such as the list. While false,
 * LinearLayout's normal interception applies.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlideLinearLayout extends LinearLayout {
    private boolean intercept;

    public SlideLinearLayout(Context context) {
        super(context);
    }

    public SlideLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept ? intercept : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
