/*
 * Shows remaining days, hours, minutes and seconds as Chinese-labelled text, holding no timer of
 * its own: the caller invokes tick. start copies the four units from an array, sets the countdown
 * prefix and renders by mode. Each tick removes one second with borrowing, re-renders by the mode
 * it is given and reports whether the time has just reached zero. All renderers read the shared
 * unit fields and prefix: modes 0 and 4 go through the showLargest helpers, mode 1 through
 * applyColorSpans, modes 2 and 3 through appendTime.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class TimeTextView extends TextView {

    private int days;
    private int hours;
    private int minutes;
    private int seconds;
    private int[] times;
    /**
     * Set in start to the countdown string and replaced for mode 4; modes 1 to 3 never read it.
     */
    private String prefix;



    public TimeTextView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context) {
        super(context);
    }


    /**
     * 倒计时展现控件
     * @param timeArray 时间展现数组数组长度为4  依次已存储 天 时 分 秒
     * @param mode 时间展现模式 (0 - 4)
     */
    public void start(int[] timeArray, int mode) {
        this.times = timeArray;
        // timeArray needs four entries, day first; a mode outside 0 to 4 leaves the text
        // unchanged.
        days = timeArray[0];
        hours = timeArray[1];
        minutes = timeArray[2];
        seconds = timeArray[3];
        prefix = getResources().getString(R.string.shopping_cart_countdown);

        switch (mode) {
            case 0:
                showLargestSized();
                break;
            case 1:
                showRestoreHint();
                break;
            case 2:
                showTimeOnly();
                break;
            case 3:
                showCompactTime();
                break;
            case 4:
                prefix = getResources().getString(R.string.postage_free_limited);
                showLargestSpaced();
                break;
        }
    }

    /**
     * Renders from the first positive unit; with every unit at zero nothing is set, so when tick
     * reaches zero the previous text stays.
     */
    private void showLargestSized(){
        if(days > 0) {
            setSizedText(0);
        } else if(hours > 0){
            setSizedText(1);
        } else if(minutes > 0){
            setSizedText(2);
        } else if(seconds > 0){
            setSizedText(3);
        }
    }

    private void showLargestSpaced(){
        if(days > 0) {
            setSpacedText(0);
        } else if(hours > 0){
            setSpacedText(1);
        } else if(minutes > 0){
            setSpacedText(2);
        } else if(seconds > 0){
            setSpacedText(3);
        }
    }



    /**
     * @param startIndex  起始时间单位选择  只显示两个时间单位
     *                    0 显示 天 和 时     1显示 小时 和 分钟   2显示分钟 和  秒 3显示 秒
     */
    public void setSizedText(int startIndex){
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        switch (startIndex){
            case 0:
                builder.append(days).append("天").append(hours).append("时");
                break;
            case 1:
                builder.append(hours).append("时").append(minutes).append("分");
                break;
            case 2:
                builder.append(minutes).append("分").append(seconds).append("秒");
                break;
            case 3:
                builder.append(seconds).append("秒");
                break;
        }
        SpannableStringBuilder styled = new SpannableStringBuilder(builder.toString());
        AbsoluteSizeSpan daySpan = new AbsoluteSizeSpan(16, true);
        styled.setSpan(daySpan, prefix.length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(styled);
    }

    /**
     * Prints the start unit and every smaller one, unspaced and unstyled, e.g. startIndex 1 with
     * 2:05:09 gives 2时5分9秒 after the prefix.
     */
    public void setSpacedText(int startIndex){
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        switch (startIndex){
            case 0:
                builder.append(days).append("天").append(hours).append("时").append(minutes).append("分").append(seconds).append("秒");
                break;
            case 1:
                builder.append(hours).append("时").append(minutes).append("分").append(seconds).append("秒");
                break;
            case 2:
                builder.append(minutes).append("分").append(seconds).append("秒");
                break;
            case 3:
                builder.append(seconds).append("秒");
                break;
        }
        SpannableStringBuilder styled = new SpannableStringBuilder(builder.toString());
        setText(styled);
    }

    /**
     * Fixed lead-in, then applyColorSpans adds the positive larger units and the seconds; prefix
     * is not used.
     */
    private void showRestoreHint() {
        StringBuilder builder = new StringBuilder();
        builder.append("距离恢复原价还有");
        setText(applyColorSpans(builder));
    }


    /**
     * Modes 2 and 3 give the same text: appendTime with nothing before it.
     */
    private void showTimeOnly() {
        StringBuilder builder = new StringBuilder();
        setText(appendTime(builder));
    }

    private void showCompactTime() {
        StringBuilder builder = new StringBuilder();
        setText(appendTime(builder));
    }

    /**
     * Appends two spaces, the number, a space and a label for each of days, hours and minutes that
     * is above zero, and always for seconds, then colours each number orange. Each number ends at
     * the space found by indexOf, so its span starts number-length characters earlier. Example:
     * after a lead-in of length P, hours 2 and seconds 5 give two spaces, 2 时, two spaces, 5 秒;
     * the hour match is at P+3, so the span is P+2 to P+3.
     */
    private SpannableStringBuilder applyColorSpans(StringBuilder builder) {
        String day = "";
        String hour = "";
        String minute = "";
        if (days > 0) {
            day = String.format("%d", days);
            builder.append("  " + day + " 天");
        }
        if (hours > 0) {
            hour = String.format("%d", hours);
            builder.append("  " + hour + " 时");
        }
        if (minutes > 0) {
            minute = String.format("%d", minutes);
            builder.append("  " + minute + " 分");
        }
        String second = String.format("%d", seconds);
        builder.append("  " + second + " 秒");
        SpannableStringBuilder styled = new SpannableStringBuilder(
                builder.toString());
        ForegroundColorSpan dayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        ForegroundColorSpan hourColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        ForegroundColorSpan minuteColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));

        // A unit left out keeps an empty string and its label is absent, so indexOf gives -1 and
        // the > 0 check skips it; a real match sits after the lead-in and is always above zero.
        int dayStart = builder.indexOf(" 天");
        if (dayStart > 0) {
            styled.setSpan(dayColorSpan, dayStart - day.length(), dayStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int hourStart = builder.indexOf(" 时");
        if (hourStart > 0) {
            styled.setSpan(hourColorSpan, hourStart - hour.length(), hourStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int minuteStart = builder.indexOf(" 分");
        if (minuteStart > 0) {
            styled.setSpan(minuteColorSpan, minuteStart - minute.length(), minuteStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int secondStart = builder.indexOf(" 秒");
        if (secondStart > 0) {
            styled.setSpan(secondColorSpan, secondStart - second.length(), secondStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }


    /**
     * Starts at the first unit not exactly zero and prints all smaller ones, using 小时 as the hour
     * label; all zeros print 0秒.
     */
    private StringBuilder appendTime(StringBuilder builder) {
        if(days == 0){
            if(hours == 0){
                if(minutes == 0){
                    builder.append(seconds).append("秒");
                } else {
                    builder.append(minutes).append("分").append(seconds).append("秒");
                }
            } else {
                builder.append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
            }
        } else {
            builder.append(days).append("天").append(hours).append("小时").append(minutes).append("分").append(seconds).append("秒");
        }
        return builder;
    }

    /**
     * Decrements with borrowing, e.g. 0:01:00 to 0:00:59, renders, then returns true only when the
     * result is exactly zero, as on the call that starts from 0:00:01. A further call borrows to
     * days -1 with 23:59:59 and returns false.
     */
    public boolean tick(int mode){
        seconds -= 1;
        if(seconds < 0){
            minutes -= 1;
            seconds = 59;
            if(minutes < 0){
                minutes = 59;
                hours -= 1;
                if(hours < 0){
                    hours = 23;
                    days -= 1;
                }
            }
        }
        switch (mode) {
            case 0:
                showLargestSized();
                break;
            case 1:
                showRestoreHint();
                break;
            case 2:
                showTimeOnly();
                break;
            case 3:
                showCompactTime();
                break;
            case 4:
                showLargestSpaced();
                break;
        }
        if(days == 0 && hours == 0 && minutes == 0 && seconds == 0){
            return true;
        } else {
            return false;
        }
    }

}
