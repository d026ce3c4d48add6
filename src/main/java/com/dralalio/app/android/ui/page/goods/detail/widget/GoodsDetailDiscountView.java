/*
 * Renders a remaining-time countdown as colored text and steps it down one second per call.
 * setTime loads days, hours, minutes and seconds, countDown decrements them, and both then rebuild
 * the displayed text through refreshText. countDown removes exactly one second each time it is
 * called, so the caller decides how often the display ticks. refreshText reads only the four
 * counters, so the text always matches the latest values.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class GoodsDetailDiscountView extends TextView {

    /**
     * Remaining time split into units; when a unit drops below zero, countDown resets it to 59 for
     * minutes and seconds or 23 for hours and borrows one from the next larger unit.
     */
    private int days, hours, minutes, seconds;

    public GoodsDetailDiscountView(Context context) {
        super(context);
    }

    public GoodsDetailDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailDiscountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Expects at least four entries in the order days, hours, minutes, seconds; a shorter array
     * throws ArrayIndexOutOfBoundsException before any field is used for display.
     */
    public void setTime(int[] times) {
        this.days = times[0];
        this.hours = times[1];
        this.minutes = times[2];
        this.seconds = times[3];
        refreshText();
    }

    /**
     * Borrowing cascades through the units, e.g. 1 day 0:00:00 becomes seconds -1, then minutes
     * -1, then hours -1, ending as 0 days 23:59:59. Days are decremented without any check for a
     * floor.
     */
    public void countDown() {
        seconds--;
        if(seconds < 0) {
            minutes--;
            seconds = 59;
            if(minutes < 0) {
                minutes = 59;
                hours--;
                if(hours < 0) {
                    hours = 23;
                    days--;
                }
            }
        }
        refreshText();
    }

    /**
     * Zero or negative days, hours and minutes are left out of the text while seconds always
     * appear, each number padded to two digits; 0 days, 2 hours, 0 minutes and 5 seconds gives the
     * prefix followed by "  02 时  05 秒".
     */
    private void refreshText(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("距结束还有");
        String dayString = "";
        String hourString = "";
        String minuteString = "";
        String secondString;
        if(days > 0){
            dayString = String.format("%02d", days);
            stringBuilder.append("  " + dayString + " 天");
        }

        if(hours > 0) {
            hourString = String.format("%02d", hours);
            stringBuilder.append("  " + hourString + " 时");
        }

        if(minutes > 0) {
            minuteString = String.format("%02d", minutes);
            stringBuilder.append("  " + minuteString + " 分");
        }

        secondString = String.format("%02d", seconds);
        stringBuilder.append("  " + secondString + " 秒");

        SpannableStringBuilder stringSpanBuilder = new SpannableStringBuilder(stringBuilder.toString());
        // 创建 ForegroundColorSpan 对象
        ForegroundColorSpan dayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_888));
        // Each unit gets its own span object, because setting an already attached span object
        // again on the same SpannableStringBuilder moves it instead of adding a second copy.
        ForegroundColorSpan hourColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_888));
        ForegroundColorSpan minuteColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_888));
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_888));

        // indexOf finds the space just before each unit character, so the span runs back over the
        // formatted number by its length and colors only the digits; indexOf returns -1 for an
        // omitted unit, so no span is set for it.
        int dayEndIndex = stringBuilder.indexOf(" 天");
        if(dayEndIndex > 0) {
            stringSpanBuilder.setSpan(dayColorSpan, dayEndIndex - dayString.length(), dayEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int hourEndIndex = stringBuilder.indexOf(" 时");
        if(hourEndIndex > 0) {
            stringSpanBuilder.setSpan(hourColorSpan, hourEndIndex - hourString.length(), hourEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int minuteEndIndex = stringBuilder.indexOf(" 分");
        if(minuteEndIndex > 0) {
            stringSpanBuilder.setSpan(minuteColorSpan, minuteEndIndex - minuteString.length(), minuteEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int secondEndIndex = stringBuilder.indexOf(" 秒");
        if(secondEndIndex > 0) {
            stringSpanBuilder.setSpan(secondColorSpan, secondEndIndex - secondString.length(), secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(stringSpanBuilder);
    }

}
