package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Image view that is sized to a given width with the height taken from the image's own ratio
 * ({@link #setWidthFromRatio}), or given a fixed height, or measured to a width:height ratio
 * ({@link #setRatio}).
 */
public class FitImageView extends CYZSDraweeView {

    private int ratioWidth;
    private int ratioHeight;

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the height to the given number of pixels and leaves the width as it is. Nothing
     * changes before the view has layout params.
     */
    public void setFixedHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /**
     * Keeps the view at widthRatio:heightRatio: the height is measured from the width the
     * parent gives. Nothing changes unless both values are positive.
     */
    public void setRatio(int widthRatio, int heightRatio) {
        if (widthRatio > 0 && heightRatio > 0) {
            ratioWidth = widthRatio;
            ratioHeight = heightRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int height = (int) ((long) MeasureSpec.getSize(widthMeasureSpec) * ratioHeight / ratioWidth);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
