/*
 * ImageSpan that reports line metrics sized around its drawable and then draws the drawable
 * vertically centred on the text. When no FontMetricsInt is passed, only the width is computed.
 */
package com.dralalio.app.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 *
 * 文本所在行的基准线只能基于文本，所以将中心设定为文本中心线，以中心进行垂直居中
 *
 */
public class CenteredImageSpan extends ImageSpan {

    private int startOffset;
    private int endOffset;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    //计算图片的大小的话，这里要基于文本计算，为表情预留空间，返回的多出高度，到了draw方法就会格外偏移
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = this.getDrawable().getBounds();
        if (fm != null) {
            //此矩阵为文本高度
            Paint.FontMetricsInt textFontMetricsInt = paint.getFontMetricsInt();
            int textHeight = textFontMetricsInt.bottom - textFontMetricsInt.top;
            int picHeight = (rect.bottom - rect.top);

            //文本和表情底部持平，为后面的draw方法中调整绘制位置提供基准
            int base = picHeight / 2 - textHeight / 4;

            //文本和表情中心持平，预留出文本1/4的高度
            int center = (picHeight / 2) + (textHeight / 4);

            //fontMetricsInt返回的是图片的大小，而非文本的大小，因此需要预留空间
            fm.ascent = -center;
            fm.top = -center;
            fm.bottom = base;
            fm.descent = base;
        }
        // The width is the drawable's right bound plus both offsets. For example, a right bound of
        // 40 with endOffset 6 gives 46.
        return rect.right + startOffset + endOffset;
    }

    //垂直居中后再做绘制
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Saving and restoring the canvas keeps the translation below from shifting anything drawn
        // after the span.
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //此处为图片绘制基线，降低一半高度，因为fm没有对图片做降低处理,那么绘制图片的时候就需要偏移一段距离
        float imageBaseline = (fontMetrics.descent - fontMetrics.ascent - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(startOffset + x, (int) imageBaseline);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }
}
