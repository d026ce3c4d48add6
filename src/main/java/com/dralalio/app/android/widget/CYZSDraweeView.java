/*
 * A Fresco SimpleDraweeView with helpers that resize its layout params to a target width or height
 * while keeping an image's aspect ratio. Each helper does nothing unless all inputs are positive.
 * Each needs existing layout params, and it prints any exception instead of throwing it.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class CYZSDraweeView extends SimpleDraweeView {

    public CYZSDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CYZSDraweeView(Context context) {
        super(context);
    }

    public CYZSDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses integer math, so the height is truncated; e.g. width 1000 with an 800x600 image gives
     * 600*1000/800 = 750.
     */
    public void setWidthByAspect(int screenWidth, ImageInfo imageInfo) {
        try {
            if (screenWidth > 0 && imageInfo != null &&
                    imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = screenWidth;
                lp.height = (height * lp.width / width);
                setLayoutParams(lp);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The float division is truncated to int; e.g. 900 wide at 400x300 gives 675.
     */
    public void setWidthFromRatio(int screenWidth, int width, int height) {
        if (screenWidth > 0 && width > 0 && height > 0) {
            try {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = screenWidth;
                lp.height = (int) ((float) screenWidth * height / width);
                setLayoutParams(lp);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel; e.g. height 300 at 401x300 gives
     * 401.
     */
    public void setHeightFromRatio(int screenHeight, int width, int height) {
        if (screenHeight > 0 && width > 0 && height > 0) {
            try {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = screenHeight;
                lp.width = (int) ((1.0f * screenHeight * width / height) + 0.5f);
                setLayoutParams(lp);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
