/*
 * A text view whose height follows its measured width by a ratio set through setRatio. If either
 * ratio part is not positive, it measures like a normal text view.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RatioTextView extends AppCompatTextView {
    private float ratioWidth;
    private float ratioHeight;

    public RatioTextView(Context context) {
        super(context);
    }

    public RatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth(); // current width
            // The height rounds to the nearest pixel: a width of 300 with a 2:1 ratio gives 300 /
            // 2 × 1 + 0.5 = 150.5, which becomes 150.
            int height = (int) (width * 1.0f / ratioWidth * ratioHeight + 0.5f);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The ratio height is passed to super instead of the real h, so a height that comes from
        // layout outside onMeasure is replaced here.
        int height = h;
        if (ratioWidth > 0 && ratioHeight > 0) {
            height = (int) (w * 1.0f / ratioWidth * ratioHeight + 0.5f);
        }
        super.onSizeChanged(w, height, oldw, oldh);
    }

    /**
     * @param width  a float number eg. 2/1
     * @param height a float number eg. 1/1
     */
    public void setRatio(float width, float height) {
        // Nothing here requests a layout, so a new ratio takes effect only at the next measure
        // pass.
        ratioWidth = width;
        ratioHeight = height;
    }
}
