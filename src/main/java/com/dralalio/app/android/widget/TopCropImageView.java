/*
 * Shows an image scaled to fill the view, keeping its top edge and cropping the overflow at the
 * bottom or evenly at both sides. Every constructor switches to the MATRIX scale type so that the
 * matrix built in setFrame is the one applied, and setFrame rebuilds it each time the frame is
 * set.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 顶部裁切图片
 */
public class TopCropImageView extends CYZSDraweeView {


    public TopCropImageView(Context context, com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Sizes the image to cover the view and keeps its top edge. The size is taken from the new
     * frame, since getWidth() still holds the old size here.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Without a drawable there are no intrinsic sizes to fit, so the frame is applied
        // unchanged.
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        Matrix matrix = getImageMatrix();
        float scaleFactor, scaleFactorWidth, scaleFactorHeight;

        int width = r - l;
        int height = b - t;
        scaleFactorWidth = (float) width / (float) getDrawable().getIntrinsicWidth();
        scaleFactorHeight = (float) height / (float) getDrawable().getIntrinsicHeight();
        // The larger ratio makes the image cover both axes: a 400x200 view with a 100x100 image
        // gives ratios 4 and 2, so scale 4 and a 400x400 image kept from the top, lower 200
        // cropped.
        scaleFactor = scaleFactorWidth > scaleFactorHeight
                ? scaleFactorWidth
                : scaleFactorHeight;

        // Skips the matrix when the larger ratio is not positive, as for a zero-sized frame.
        if (scaleFactor > 0f) {
            matrix.setScale(scaleFactor,
                    scaleFactor,
                    0f,
                    0f);
            // Height deciding means the scaled image is wider than the view: a 200x400 view and
            // 100x100 image give scale 4 and a shift of -(400 - 200) / 2 = -100.
            if (scaleFactor == scaleFactorHeight) {
                //Center horizontally
                matrix.postTranslate(-((scaleFactor * getDrawable().getIntrinsicWidth()) - width) / 2f, 0f);
            }
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
