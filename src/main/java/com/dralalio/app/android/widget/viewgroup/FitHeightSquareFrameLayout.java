/*
 * A FrameLayout that measures itself and its children with the height constraint on both axes,
 * dropping the width constraint the parent supplies.
 */
package com.dralalio.app.android.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FitHeightSquareFrameLayout extends FrameLayout {
    public FitHeightSquareFrameLayout(Context context) {
        super(context);
    }

    public FitHeightSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitHeightSquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height spec of 300 px the width spec is also exactly 300 px, giving a 300
        // x 300 frame; with a non-exact spec FrameLayout may still size the two axes differently.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
