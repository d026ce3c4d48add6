/*
 * Draws a tip line under the dm7 scan frame: setTipText stores the text and invalidates, and
 * onDraw paints it after the frame only once both the frame and the text exist.
 */
package com.dralalio.app.android.widget.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * Scan frame (dm7 view finder) with a tip line drawn below the frame.
 */
public class ScanFinderView extends ViewFinderView {

    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText;

    public ScanFinderView(Context context) {
        super(context);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the text shown under the frame. */
    public void setTipText(String text) {
        tipText = text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFramingRect();
        if (frame != null && tipText != null) {
            // The baseline sits two text heights below the frame; a 14 sp size at scaledDensity 2
            // is 28 px, so the tip lands 56 px under frame.bottom.
            canvas.drawText(tipText, frame.centerX(), frame.bottom + tipPaint.getTextSize() * 2, tipPaint);
        }
    }
}
