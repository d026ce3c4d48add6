/*
 * A LinearLayout whose own drawing is clipped to a rounded rectangle over the canvas's current
 * clip bounds, with 46dp corner radii.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dralalio.common.util.ScreenUtils;

public class LoadingLayout extends LinearLayout {
    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(canvas.getClipBounds());
        path.addRoundRect(rectF, ScreenUtils.dpToPx(46f), ScreenUtils.dpToPx(46f), Path.Direction.CW);
        // The clip is set before super.onDraw, so what that call paints stays inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
