/*
 * A TextView that shows a duration as zero-padded HH:MM:SS and can step it down one second at a
 * time. setTime loads hours, minutes and seconds and redraws; countDown subtracts one second,
 * borrowing from the larger units, and redraws.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoodsUserPriceTimeoutTextView extends TextView {
    private int hours;
    private int minutes;
    private int seconds;

    public GoodsUserPriceTimeoutTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GoodsUserPriceTimeoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsUserPriceTimeoutTextView(Context context) {
        super(context);
    }

    /**
     * Expects an array with at least three entries, in the order hours, minutes, seconds.
     */
    public void setTime(int[] time) {
        this.hours = time[0];
        this.minutes = time[1];
        this.seconds = time[2];
        updateText();
    }

    private void updateText() {
        setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
    }

    /**
     * Example: 01:00:00 becomes 00:59:59, because seconds borrow from minutes and minutes borrow
     * from hours. Each call redraws the text.
     */
    public void countDown() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours--;
            }
        }

        updateText();
    }
}
