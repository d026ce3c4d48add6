/*
 * Extends Gallery so that each ForumHomeTabView child is scaled and faded by how far it sits from
 * the gallery's center. That distance is a signed fraction: the child's center minus the
 * content-area center, divided by the child's width plus a 20dp spacing. On API 16 and later the
 * update runs in drawChild. On older versions it runs in getChildStaticTransformation, and
 * drawChild only calls through to the superclass.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.dralalio.common.util.ScreenUtils;

public class ForumHomeTabGallery extends Gallery {

    /**
     * Used only as part of the divisor in getScrollFraction, as the gap assumed between
     * neighbouring items.
     */
    private float itemSpacing = ScreenUtils.dpToPx(20);

    public ForumHomeTabGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForumHomeTabGallery(Context context) {
        this(context, null);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        if(Build.VERSION.SDK_INT > 15) {//api 16之后使用drawChild变大可以突破clip
            // Returning false applies no static transformation; on these versions the scaling is
            // done in drawChild instead.
            return false;
        }
        float scrollFraction = getScrollFraction(child);
        if(child instanceof ForumHomeTabView) {
            ((ForumHomeTabView)child).updateScale(scrollFraction);
        }
        return super.getChildStaticTransformation(child, t);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if(Build.VERSION.SDK_INT > 15) {//api 16之后使用drawChild变大可以突破clip
            float scrollFraction = getScrollFraction(child);
            if(child instanceof ForumHomeTabView) {
                ((ForumHomeTabView)child).updateScale(scrollFraction);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    protected int getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() >> 1);
    }

    protected int getViewCenterX(View view) {
        return view.getLeft() + (view.getWidth() >> 1);
    }

    protected float getScrollFraction(View view) {
        // Example: with 20dp equal to 60px, a 100px child centered 60px right of center gives 60 /
        // 160 = 0.375. Children left of center give negative values.
        return (getViewCenterX(view) - getCenterX()) / (view.getWidth() + itemSpacing);
    }

}
