package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Label at the left or right edge of a page that slides in while the user drags towards the
 * previous or next page, naming the media whose pages are shown. Progress 0 keeps it outside the
 * edge, 1 shows it fully.
 */
public class FashionSlidePageView extends TextView {

    private int slideSide = Gravity.LEFT;
    private float progress;

    public FashionSlidePageView(Context context) {
        super(context);
    }

    public FashionSlidePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gravity.LEFT or Gravity.RIGHT: the edge the label slides in from. */
    public void setSlideSide(int side) {
        slideSide = side;
        setGravity(side | Gravity.CENTER_VERTICAL);
        applyProgress();
    }

    public void setMediaName(String mediaName) {
        setText(mediaName);
    }

    /** How far the label has come in, from 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        applyProgress();
    }

    private void applyProgress() {
        float hidden = (1f - progress) * getWidth();
        setTranslationX(slideSide == Gravity.RIGHT ? hidden : -hidden);
        setAlpha(progress);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyProgress();
    }
}
