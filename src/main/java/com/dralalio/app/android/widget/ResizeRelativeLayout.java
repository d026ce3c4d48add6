/*
 * A RelativeLayout that passes each size change, with both the new and the old dimensions, to an
 * optional RectCallback.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 当布局大小变化时触发回调函数的RelativeLayout布局
 */
public class ResizeRelativeLayout extends RelativeLayout {

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RectCallback sizeChangedListener;

    public void setSizeChangedListener(RectCallback sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super runs first, then the listener, if one is set. On the first layout the old width
        // and height are 0.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null)
            sizeChangedListener.onLayoutChanged(w,h,oldw,oldh);
    }
}
