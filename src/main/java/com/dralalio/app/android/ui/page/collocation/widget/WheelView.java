/*
 * Draws the gallery's children first, then paints up to two gradient overlays on top, one along
 * the start edge and one along the end edge. Each overlay spans a third of the view along the
 * scroll axis and the full width across it. A drawable is built from its colour array on the first
 * draw and cached. The setters clear the cached drawable and invalidate, so the next draw rebuilds
 * it. While a colour array is null, that shadow is skipped.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * A {@link TosGallery} drawn as a wheel: the items fade out under shadows at its two ends
 * (top/left and bottom/right, by orientation).
 */
public class WheelView extends TosGallery {

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private int[] topShadowColors;
    private int[] bottomShadowColors;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Colours of the start shadow, from the edge inwards. */
    public void setTopShadowColors(int[] colors) {
        topShadowColors = colors;
        // The gradient's direction and colours are fixed when the drawable is built, so clearing
        // it here is what makes the next draw pick up the new colours.
        topShadow = null;
        invalidate();
    }

    /** Colours of the end shadow, from the edge inwards. */
    public void setBottomShadowColors(int[] colors) {
        bottomShadowColors = colors;
        bottomShadow = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the shadows land over them.
        super.dispatchDraw(canvas);
        boolean vertical = isVertical();
        // For example, a vertical wheel 300 pixels tall gets 100-pixel shadows. Integer division
        // drops any remainder, so a height of 301 also gives 100.
        int length = (vertical ? getHeight() : getWidth()) / 3;
        if (topShadowColors != null) {
            if (topShadow == null) {
                topShadow = new GradientDrawable(vertical ? GradientDrawable.Orientation.TOP_BOTTOM
                        : GradientDrawable.Orientation.LEFT_RIGHT, topShadowColors);
            }
            if (vertical) {
                topShadow.setBounds(0, 0, getWidth(), length);
            } else {
                topShadow.setBounds(0, 0, length, getHeight());
            }
            topShadow.draw(canvas);
        }
        if (bottomShadowColors != null) {
            if (bottomShadow == null) {
                bottomShadow = new GradientDrawable(vertical ? GradientDrawable.Orientation.BOTTOM_TOP
                        : GradientDrawable.Orientation.RIGHT_LEFT, bottomShadowColors);
            }
            if (vertical) {
                // Anchored to the far edge: with height 300 and length 100 this covers 200 to 300.
                bottomShadow.setBounds(0, getHeight() - length, getWidth(), getHeight());
            } else {
                bottomShadow.setBounds(getWidth() - length, 0, getWidth(), getHeight());
            }
            bottomShadow.draw(canvas);
        }
    }
}
