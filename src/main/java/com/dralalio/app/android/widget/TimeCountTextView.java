/*
 * Shows a countdown of days, hours, minutes and seconds as Chinese-labelled text, and redraws it
 * on each tick call. start copies the four units from the given array, picks a prefix by mode and
 * renders once. It then starts a newly built TimeCountDownTimer with a one-second interval. tick
 * borrows down through the units and dispatches by its mode argument to the same renderers, which
 * all read the shared unit fields and prefix. The showLargest helpers pass the first positive unit
 * as start index to the setXText builders, while modes 1 to 3 go through appendTime.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class TimeCountTextView extends TextView {

    private int[] times;
    /**
     * Rebuilt by every start call, and cancelled and cleared on detach; null until start runs.
     */
    private TimeCountDownTimer countDownTimer;

    /**
     * Remaining units, copied out of the start array; tick changes these fields, not the array.
     */
    private int days;
    private int hours;
    private int minutes;
    private int seconds;

    /**
     * Digit size spans for applySpans: 15sp converted to pixels once, at construction, and the
     * same objects are attached to each new string.
     */
    private AbsoluteSizeSpan daySpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(15.0F));
    private AbsoluteSizeSpan hourSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(15.0F));
    private AbsoluteSizeSpan minuteSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(15.0F));
    private AbsoluteSizeSpan secondSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(15.0F));

    /**
     * Set per start call; only the spaced layouts of modes 4 and 5 read it.
     */
    private boolean useSpans = false;
    /**
     * Set by start; tick renders by the mode it is passed, not by this field.
     */
    int mode;

    /**
     * Text put before the digits by the sized, spaced and plain layouts; start resets it to the
     * countdown string, modes 4 to 6 replace it, and tick reuses whatever start left.
     */
    String prefix;

    public TimeCountTextView(Context context) {
        super(context);
    }

    public TimeCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    OnCompleteListener listener;

    /**
     * 倒计时展现控件
     * @param offset 倒计时总时长
     * @param timeArray 时间展现数组数组长度为4  依次已存储 天 时 分 秒
     * @param mode 时间展现模式 (0 - 6)
     * @param useSpans 是否为各时间数字单独设置字号（仅用于带空格的显示模式）
     */
    public void start(long offset, int[] timeArray, int mode, boolean useSpans) {
        // Any earlier timer is cancelled before being replaced; both branches then build the same
        // one-second timer for offset.
        if(countDownTimer == null){
            countDownTimer = new TimeCountDownTimer(this, offset, 1000L, this);
        } else {
            countDownTimer.cancel();
            countDownTimer = new TimeCountDownTimer(this, offset, 1000L, this);
        }
        this.useSpans = useSpans;
        this.times = timeArray;
        this.mode = mode;
        // timeArray needs at least four entries in day, hour, minute, second order; a shorter
        // array throws here, after the timer is built but before it starts.
        days = timeArray[0];
        hours = timeArray[1];
        minutes = timeArray[2];
        seconds = timeArray[3];

        prefix = getResources().getString(R.string.shopping_cart_countdown);

        // A mode outside 0 to 6 sets no text here, but the timer is still started below.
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
            case 5:
                prefix = getResources().getString(R.string.product_start_sale_in);
                showLargestSpaced();
                break;
            case 6:
                prefix = getResources().getString(R.string.product_sale_end_in);
                showLargestPlain();
                break;
        }

        // Runs last, so the units, prefix and first text are in place before counting begins.
        countDownTimer.start();
    }

    /**
     * Picks the first positive unit as start index, e.g. days 0 and hours 3 call setSizedText(1).
     * When no unit is positive no branch runs and the previous text stays.
     */
    private void showLargestSized(){
        if(days > 0){
            setSizedText(0);
        } else if(hours > 0){
            setSizedText(1);
        } else if(minutes > 0){
            setSizedText(2);
        } else if(seconds > 0){
            setSizedText(3);
        }
    }

    /**
     * Same choice, feeding setSpacedText, which lists the start unit and every smaller one.
     */
    private void showLargestSpaced(){
        if(days > 0){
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
     * Same choice, feeding setPlainText, which shows three units from the start index down, or
     * fewer near the end.
     */
    private void showLargestPlain(){
        if(days > 0){
            setPlainText(0);
        } else if(hours > 0){
            setPlainText(1);
        } else if(minutes > 0){
            setPlainText(2);
        } else if(seconds > 0){
            setPlainText(3);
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
        // This local span shadows the field of the same name and is sized in dp because of the
        // true flag.
        AbsoluteSizeSpan daySpan = new AbsoluteSizeSpan(16, true);
        // The span runs from the end of the prefix to the end of the text, so only the time part
        // is resized; a prefix of length 4 followed by 2天5时 gives indexes 4 to 8.
        styled.setSpan(daySpan, prefix.length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(styled);
    }

    public void setSpacedText(int startIndex){
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        switch (startIndex){
            case 0:
                // Every label has a space on each side, which is the pattern applySpans searches
                // for; the trailing double space still contains that match.
                builder.append(days).append(" 天 ").append(hours).append(" 时 ").append(minutes).append(" 分 ").append(seconds).append(" 秒  ");
                break;
            case 1:
                builder.append(hours).append(" 时 ").append(minutes).append(" 分 ").append(seconds).append(" 秒 ");
                break;
            case 2:
                builder.append(minutes).append(" 分 ").append(seconds).append(" 秒 ");
                break;
            case 3:
                builder.append(seconds).append(" 秒 ");
                break;
        }
        if(useSpans){
            applySpans(builder);
        } else {
            setText(builder);
        }
    }

    /**
     * Sizes the digits just before each spaced label: the number ends where the label's leading
     * space begins, so its span starts as many characters earlier as the value has decimal digits.
     * Example: a prefix of length 3 followed by 12 时 gives hour 5 and hourLength 2, so the span
     * covers indexes 3 to 5.
     */
    public void applySpans(StringBuilder builder){
        SpannableStringBuilder styled = new SpannableStringBuilder(builder.toString());
        String t = builder.toString();
        int day = t.indexOf(" 天 ");
        int dayLength = String.valueOf(days).length();
        int hour = t.indexOf(" 时 ");
        int hourLength = String.valueOf(hours).length();
        int minute = t.indexOf(" 分 ");
        int minuteLength = String.valueOf(minutes).length();
        int second = t.indexOf(" 秒 ");
        int secondLength = String.valueOf(seconds).length();
        // If a computed span is invalid, setSpan throws; the catch prints the trace and shows the
        // unstyled builder instead.
        try {
            // A label absent from the chosen layout gives -1 and its span is skipped, e.g. no day
            // span when the text starts at hours.
            if(day >= 0){
                styled.setSpan(daySpan, day - dayLength , day, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(hour >= 0){
                styled.setSpan(hourSpan, hour - hourLength , hour, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(minute >= 0){
                styled.setSpan(minuteSpan, minute - minuteLength , minute, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(second >= 0){
                styled.setSpan(secondSpan, second - secondLength , second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(styled);
        } catch (Exception e){
            e.printStackTrace();
            setText(builder);
        }
    }

    public void setPlainText(int startIndex){
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        switch (startIndex){
            case 0:
                builder.append(days).append("天").append(hours).append("时").append(minutes).append("分");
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
     * Fixed lead-in followed by appendTime's text; this mode ignores prefix.
     */
    private void showRestoreHint() {
        StringBuilder builder = new StringBuilder();
        builder.append("距离恢复原价还有:");
        setText(appendTime(builder));
    }


    /**
     * Modes 2 and 3 produce the same text: appendTime with nothing before it.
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
     * Starts at the first unit that is not exactly zero and prints every smaller one after it, so
     * 0 days, 2 hours, 0 minutes, 7 seconds gives 2小时0分7秒. It tests == 0 where the showLargest
     * helpers test > 0, so a negative unit is printed, and all zeros print 0秒.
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
     * Takes one second off with borrowing: 1 day 0:00:00 becomes 0 days 23:59:59, and 0:01:00
     * becomes 0:00:59. It does not stop at zero; a call on all zeros borrows into days -1 with
     * 23:59:59.
     */
    public void tick(int mode){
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
            // Modes 4 and 5 share the spaced layout; their different prefixes were already set by
            // start.
            case 4:
                showLargestSpaced();
                break;
            case 5:
                showLargestSpaced();
                break;
            case 6:
                showLargestPlain();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The null check covers a view whose start was never called; after this, only a new start
        // call builds a timer again.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }
}
