/*
 * An ImageView that turns 90 degrees clockwise per tap and remembers its turns. getQuarterTurns
 * reports them as 0 to 3 for submission.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 验证码的图片
 */
public class CaptchaImageView extends ImageView {

    /**
     * Raw count of taps; it can exceed 3, and callers read it through getQuarterTurns.
     */
    private int quarterTurns = 0;


    public CaptchaImageView(Context context) {
        super(context);
        setupClick();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClick();
    }

    public CaptchaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClick();
    }

    private void setupClick() {
        setOnClickListener(new ImageClickListener(this));
    }

    /**
     * The fifth tap gives 5 % 4 = 1, so the view goes to 90 degrees again after a full circle.
     */
    public void rotate() {
        quarterTurns++;
        int degree = getQuarterTurns() * 90;

        setRotation(degree);

        // If the view did not take the new angle, the increment is undone so the count matches
        // what is shown.
        if (degree != getRotation()) {
            quarterTurns--;
        }
    }

    public void reset() {
        quarterTurns = 0;
        setRotation(quarterTurns);
    }

    public int getQuarterTurns() {
        return quarterTurns % 4;
    }
}
