/*
 * Wraps a single child view. When scaleEnabled is set, measuring shrinks the child by scaleFactor;
 * layout centres the child horizontally at the top. A bitmap with its own canvas is kept at the
 * wrapper's measured size, and a Paint carries a saturation colour filter built from colorMatrix.
 * scaleEnabled starts false, in which case scaleFactor is 1 and the child is measured against the
 * wrapper's own size.
 */
package com.dralalio.app.android.widget.fancy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * FancyCoverFlow 条目的包装视图
 */
class FancyCoverFlowItemWrapper extends ViewGroup {
    private ColorMatrix colorMatrix;
    private boolean scaleEnabled = false;
    private Canvas canvas;
    private int reflectionOffset;
    private float saturation;
    private float reflectionRatio;
    private float scaleFactor;
    private Bitmap bitmap;
    private Paint paint;

    public FancyCoverFlowItemWrapper(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlowItemWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();
        // saturation starts at 0, so this call passes the change check and installs the first
        // filter.
        setSaturation(1f);
    }

    /**
     * Sets the saturation of the paint's color filter
     * 
     * @param value 0...1 equals 0% ... 100%
     */
    public void setSaturation(float value) {
        // Skips rebuilding the filter when the value is unchanged, which also makes a first call
        // with 0 do nothing.
        if (value != saturation) {
            saturation = value;
            colorMatrix.setSaturation(value);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Must run after super.onMeasure, since it reads the measured width and height set there.
        measureScaledChild();

        if (scaleEnabled) {
            // Only the width is scaled; the height keeps its full size, so space remains below the
            // shrunken child.
            setMeasuredDimension((int) (getMeasuredWidth() * scaleFactor), getMeasuredHeight());
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is laid out on every pass. The bitmap and its canvas are reallocated only
        // when the measured size differs.
        {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // Bitmap.createBitmap rejects a zero width or height, so this expects a non-empty
            // measured size.
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }

            // Expects exactly one child at index 0; it is dereferenced without a check.
            View child = getChildAt(0);
            int childWidth = child.getMeasuredWidth();
            int childHeigth = child.getMeasuredHeight();
            // Example: width 300 and child width 240 give 30, so the child spans 30 to 270.
            int offsetLeft = (width - childWidth) / 2;

            child.layout(offsetLeft, 0, width - offsetLeft, childHeigth);
        }
    }

    @TargetApi(11)
    private void measureScaledChild() {
        View child = getChildAt(0);

        if (child != null) {
            int originalHeight = getMeasuredHeight();

            scaleFactor = 1;
            if (scaleEnabled) {
                // Leaves room for the reflection ratio and offset: height 500, ratio 0.2 and
                // offset 10 give (400 − 10) / 500 = 0.78.
                scaleFactor = ((1 - reflectionRatio) * originalHeight - reflectionOffset)
                        / (float) originalHeight;
            }

            int scaledHeight = (int) (scaleFactor * originalHeight);
            int scaledWidth = (int) (scaleFactor * getMeasuredWidth());

            // AT_MOST lets the child be smaller than the scaled size but not larger.
            int heightSpec = MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.AT_MOST);
            int widthSpec = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.AT_MOST);

            getChildAt(0).measure(widthSpec, heightSpec);
        }
    }

}
