/*
 * Draws a three-quarter ring as a thin stroked arc in a fixed-size box. The paint and box are
 * built once in the constructors, and onDraw only draws the arc.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * 加载圈
 */
public class ProgressCircle extends View {

    private Paint paint; // 画笔

    /**
     * 定义的弧的界限
     */
    private RectF arcBounds;

    public ProgressCircle(Context context) {
        super(context);
        initPaint();
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * 初始化画笔属性
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getContext().getResources().getColor(R.color.ys_color_c1_Dlight));
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
        paint.setStyle(Paint.Style.STROKE);
        // The box is fixed in size and does not follow the view's measured size. It starts at 1 px
        // so that part of the stroke's outer half stays on screen at the left and top.
        arcBounds = new RectF(1, 1, ScreenUtils.dpToPx(145), ScreenUtils.dpToPx(145));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles run clockwise from 3 o'clock, so the arc starts at 12 o'clock and sweeps 270° to
        // 9 o'clock, leaving the top-left quarter open.
        canvas.drawArc(arcBounds, 270, 270, false, paint);
    }
}
