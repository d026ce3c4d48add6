/*
 * A view that draws a gray, anti-aliased dashed stroke from its top-left corner to its
 * bottom-right corner, so a view of any width with a small height gives a near-horizontal dashed
 * line. Dashes and gaps are both 2dp long.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class MessageCommonLine extends View {
    private int dashLength = ScreenUtils.dpToPx(2);
    private Paint linePaint;

    public MessageCommonLine(Context context) {
        super(context);
        initPaint();
    }


    public MessageCommonLine(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint();
    }


    private void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.cyzs_gray_CCCCCC));
        linePaint.setStyle(Paint.Style.STROKE);
        // The intervals alternate dash and gap, each dashLength long. The phase of 1 starts the
        // pattern one pixel in.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashLength, dashLength, dashLength, dashLength}, 1);
        linePaint.setPathEffect(dashPathEffect);
        // 虚线效果需要软件绘制
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs from (0,0) to (width, height) in the view's own coordinates.
        canvas.drawLine(0,0,getWidth(),getHeight(),linePaint);
    }
}
