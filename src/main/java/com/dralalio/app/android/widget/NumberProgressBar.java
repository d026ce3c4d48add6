/*
 * Custom view that paints one row in onDraw: a grey track, a filled part over it, and the info
 * text placed just past the track's end. setPercent sets the fill and setVoteInfo sets the text;
 * the two are stored separately, so callers pass the percent to both.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * Result bar of a vote option: the filled part follows the percent, and the percent and vote count
 * are drawn right after it.
 */
public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight = ScreenUtils.dpToPx(4.0F);
    private final float textGap = ScreenUtils.dpToPx(6.0F);
    private int percent;
    private String infoText = "";

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        reachedPaint.setColor(getResources().getColor(R.color.pink_cyz));
        unreachedPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(getResources().getColor(R.color.pink_cyz));
        textPaint.setTextSize(ScreenUtils.dpToPx(12.0F));
    }

    /**
     * Sets the filled part, clamped to 0..100.
     */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Sets the text drawn after the bar: the option's percent and its vote count.
     */
    public void setVoteInfo(int percent, int voteCount) {
        // The percent here is not clamped and only shapes the text, e.g. 45 with 12 votes gives
        // 45% (12).
        infoText = percent + "% (" + voteCount + ")";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = textPaint.measureText(infoText);
        float left = getPaddingLeft();
        // The track gets whatever width is left after padding, text and gap, never below 0; with
        // width 300, no padding, 60 px of text and a 12 px gap it is 228.
        float barWidth = Math.max(0, getWidth() - getPaddingRight() - left - textWidth - textGap);
        float top = (getHeight() - barHeight) / 2;
        // At 50 percent the fill then ends at 114, halfway along the track.
        float reachedEnd = left + barWidth * percent / 100f;
        canvas.drawRect(left, top, left + barWidth, top + barHeight, unreachedPaint);
        canvas.drawRect(left, top, reachedEnd, top + barHeight, reachedPaint);
        // ascent is negative, so subtracting half of descent plus ascent centres the text's glyph
        // box on the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(infoText, left + barWidth + textGap, baseline, textPaint);
    }
}
