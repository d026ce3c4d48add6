package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that measures its height as UNSPECIFIED, so it always takes the full
 * height of its content, even inside a parent (such as StickyNavLayout's header slot) that offers
 * less.
 */
public class UnSpecifiedLinearLayout extends LinearLayout {

    public UnSpecifiedLinearLayout(Context context) {
        this(context, null);
    }

    public UnSpecifiedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnSpecifiedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
