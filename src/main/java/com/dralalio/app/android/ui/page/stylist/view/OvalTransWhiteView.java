/*
 * Paints the whole view with the transparent_white color, then draws a path with a CLEAR transfer
 * mode over the area enclosed by a quadratic curve that runs from the top-left corner to the
 * screen-width point on the top edge.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * 在底色上清除一块弧形区域的视图
 */
public class OvalTransWhiteView extends View {
    /**
     * Height of the curve's control point. A quadratic curve reaches half of this at its middle,
     * so 50dp gives an arc 25dp deep.
     */
    private int curveHeight = ScreenUtils.dpToPx(50.0f);
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path curvePath = new Path();

    public OvalTransWhiteView(Context context) {
        this(context, null);
    }

    public OvalTransWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePath.moveTo(0, 0);
        // The path is built once from the screen width, not from the view's measured width.
        curvePath.quadTo(AppContext.getScreenWidth() / 2, curveHeight, AppContext.getScreenWidth(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.transparent_white));
        paint.setXfermode(clearMode);
        canvas.drawPath(curvePath, paint);
    }
}
