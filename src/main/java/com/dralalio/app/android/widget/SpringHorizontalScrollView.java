/*
 * Extends ObservableHorizontalScrollView and, once inflated from XML, keeps its first child as
 * contentView.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SpringHorizontalScrollView extends ObservableHorizontalScrollView {

    private View contentView;

    private Rect rect = new Rect();

    public SpringHorizontalScrollView(Context context) {
        super(context);
    }

    public SpringHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only after XML inflation, so a view built in code, or one with no
        // child, keeps contentView null.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }
}
