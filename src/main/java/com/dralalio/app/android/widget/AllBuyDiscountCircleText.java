/*
 * TextView that draws its text and then a dashed white circle outline over it. The circle is
 * centred at (width/2, width/2) with radius width/2.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * @Title: AllBuyDiscountCircleText.java
 * @Package com.dralalio.app.android.widget
 */
public class AllBuyDiscountCircleText extends TextView {

    private Paint circlePaint;

    public AllBuyDiscountCircleText ( Context context ) {
        super(context);
        initPaint();
    }

    public AllBuyDiscountCircleText ( Context context,AttributeSet attrs ) {
        super(context,attrs);
        initPaint();
    }

    private void initPaint () {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(getContext().getResources().getColor(R.color.white));
        circlePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 5 px on and 5 px off, starting at phase 1.
        DashPathEffect mEffects = new DashPathEffect(new float[]{5,5,5,5},1);
        circlePaint.setPathEffect(mEffects);
    }

    @Override
    protected void onDraw ( Canvas canvas ) {
        super.onDraw(canvas);
        // The centre and radius come from the width alone. Example: a 100 px wide view gets a
        // circle at (50, 50) with radius 50 whatever its height.
        int mRaduis = getWidth() / 2;
        canvas.drawCircle(mRaduis,mRaduis,mRaduis,circlePaint);
    }
}
