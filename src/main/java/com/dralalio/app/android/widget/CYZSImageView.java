/*
 * Image view that catches an Exception thrown while drawing, so the error does not escape onDraw.
 * The error is logged and the view is handed to ImageUtils.reloadImageView. The four constructors
 * only pass their arguments to CYZSDraweeView.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;

public class CYZSImageView extends CYZSDraweeView {
    public CYZSImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CYZSImageView(Context context) {
        super(context);
    }

    public CYZSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // drawing failed: log it and let the image be handled again
            LogUtil.error("error in cyzsImageView", e);
            ImageUtils.reloadImageView(this);
        }
    }
}
