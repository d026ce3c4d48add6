/*
 * Line background span that fills a colored band of fixed thickness, offset below each line's top.
 * The band's left and right edges are trimmed by text measured against stored character offsets.
 * drawBackground runs per line, uses only values fixed at construction, and restores the paint
 * color afterwards.
 */
package com.dralalio.app.android.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a colored rectangle behind the part of each line between the
 * configured start and end character offsets.
 */
public final class LineBackgroundRectSpan implements LineBackgroundSpan {
    private final int color;
    private final int end;
    private final int start;
    private final int thickness;
    private final int top;

    /**
     * Arguments are stored by position, not by parameter name. The second becomes the band
     * thickness, the third its offset below the line top, the fourth the start offset and the
     * fifth the end offset.
     */
    public LineBackgroundRectSpan(int color, int startLine, int start, int endLine, int end) {
        this.color = color;
        this.thickness = startLine;
        this.top = start;
        this.start = endLine;
        this.end = end;
    }

    private final float measureRange(Paint paint, CharSequence text, int start, int count) {
        // Clamps both indices to the text length; measureText takes start and end indices, so the
        // last argument acts as an end index.
        return paint.measureText(text, start > text.length() ? text.length() : start, count > text.length() ? text.length() : count);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint p, int left, int right, int top, int baseLine, int bot, CharSequence text, int start, int end, int lineNum) {
        int oldColor = p.getColor();
        p.setColor(this.color);
        // When the line begins before the stored start offset, the left edge moves right by the
        // width of the text from the line start to that offset.
        int leftX = start < this.start ? (int) (left + measureRange(p, text, start, this.start + start - start)) : left;
        // The right edge is the smaller of two values. One is right minus the width from the
        // stored end to end + 1, when end + 1 passes the stored end, and otherwise right. The
        // other is the width of the line's text.
        int rightX = (int) Math.min(end + 1 > this.end ? (int) (right - measureRange(p, text, this.end, end + 1)) : right,
                measureRange(p, text, start, end));
        // The band runs from the line top plus the stored offset, downward by the thickness.
        canvas.drawRect(new Rect(leftX, this.top + top, rightX, this.top + top + this.thickness), p);
        p.setColor(oldColor);
    }
}
