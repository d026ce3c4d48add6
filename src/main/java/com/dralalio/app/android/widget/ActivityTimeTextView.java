/*
 * Shows a countdown as one horizontal row: a hint label, followed by a number and a unit label for
 * days, hours, minutes and seconds. initViews builds every child in code, so no layout resource is
 * involved. Callers push the remaining time through setTime, which stores the four counts and
 * rewrites the number labels. setEnded switches the hint between the start and end texts.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 活动倒计时显示
 */
public class ActivityTimeTextView extends LinearLayout {

    private TextView dayView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;

    /**
     * These are the last values given to setTime, and they are kept only to rebuild the number
     * labels.
     */
    private int dayCount,hourCount,minuteCount,secondCount;

    private TextView hintView;

    /**
     * The default false matches the start hint that initViews shows first.
     */
    private boolean isEnded;


    private String startHintText = "距开始还有";
    private String endHintText = "距结束还有";

    public ActivityTimeTextView ( Context context ) {
        super(context);
        initViews();
    }

    public ActivityTimeTextView ( Context context,AttributeSet attrs ) {
        super(context,attrs);
        initViews();
    }

    public void setEnded ( boolean isEnded ) {
        // The text is set only when the flag actually changes, so repeated calls with the same
        // value do nothing.
        if( this.isEnded != isEnded ) {
            this.isEnded = isEnded;
            hintView.setText(this.isEnded ? endHintText : startHintText );
        }
    }

    /**
     * The order of the addView calls fixes the on-screen order: the hint first, then each number
     * before its unit. Numbers use 16 sp in the timer colour, and units use 14 sp in the regular
     * font colour.
     */
    private void initViews(){
        hintView = new TextView(getContext());
        hintView.setText(startHintText);
        dayView = new TextView(getContext());
        hourView = new TextView(getContext());
        minuteView = new TextView(getContext());
        secondView = new TextView(getContext());
        TextView dayCnView = new TextView(getContext());
        TextView hourCnView = new TextView(getContext());
        TextView minuteCnView = new TextView(getContext());
        TextView secondCnView = new TextView(getContext());
        dayCnView.setTextSize(14);
        hourCnView.setTextSize(14);
        minuteCnView.setTextSize(14);
        secondCnView.setTextSize(14);
        dayCnView.setText("天");
        hourCnView.setText("时");
        minuteCnView.setText("分");
        secondCnView.setText("秒");
        dayView.setTextSize(16);
        hourView.setTextSize(16);
        minuteView.setTextSize(16);
        secondView.setTextSize(16);
        dayView.setTextColor(getResources().getColor(R.color.coupon_activity_timer));
        hourView.setTextColor(getResources().getColor(R.color.coupon_activity_timer));
        minuteView.setTextColor(getResources().getColor(R.color.coupon_activity_timer));
        secondView.setTextColor(getResources().getColor(R.color.coupon_activity_timer));
        dayCnView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
        hourCnView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
        minuteCnView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
        secondCnView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
        setOrientation(LinearLayout.HORIZONTAL);
        addView(hintView);
        addView(dayView);
        addView(dayCnView);
        addView(hourView);
        addView(hourCnView);
        addView(minuteView);
        addView(minuteCnView);
        addView(secondView);
        addView(secondCnView);
    }

    /**
     * arr needs at least four entries, in the order days, hours, minutes, seconds; a shorter array
     * throws ArrayIndexOutOfBoundsException. Example: {1, 5, 30, 9} gives 01, 05, 30 and 09 before
     * the time_count template is applied.
     */
    public void setTime( int[] arr ) {
        this.dayCount = arr[0];
        this.hourCount = arr[1];
        this.minuteCount = arr[2];
        this.secondCount = arr[3];
        updateTimeViews();
    }

    /**
     * 更新UI显示
     */
    private void updateTimeViews(){
        // Only values under 10 get a leading zero, so 120 days stays 120.
        String day = dayCount < 10 ? "0" + String.valueOf(dayCount) : String.valueOf(dayCount);
        day = getResources().getString(R.string.time_count,day);
        String hour = hourCount < 10 ? "0" + String.valueOf(hourCount) : String.valueOf(hourCount);
        hour = getResources().getString(R.string.time_count,hour);
        String minute = minuteCount < 10 ? "0" + String.valueOf(minuteCount) : String.valueOf(minuteCount);
        minute =  getResources().getString(R.string.time_count,minute);
        String second = secondCount < 10 ? "0" + String.valueOf(secondCount) : String.valueOf(secondCount);
        second = getResources().getString(R.string.time_count,second);

        dayView.setText(day);
        hourView.setText(hour);
        minuteView.setText(minute);
        secondView.setText(second);
    }
}
