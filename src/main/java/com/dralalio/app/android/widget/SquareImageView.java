/*
 * An image view that, once it has a drawable, measures as a square whose side is the width from
 * the parent's spec, whatever the spec mode.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends CYZSDraweeView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getDrawable() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);

        } else {
            // Without a drawable it measures as its superclass does.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
