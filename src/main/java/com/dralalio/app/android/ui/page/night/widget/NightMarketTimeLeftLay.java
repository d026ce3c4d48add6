/*
 * Shows a night-market countdown in two phases, first time to start and then time to end, followed
 * by an ended label. setTimes picks the phase and joins the shared countdown dispatcher. Each tick
 * lowers the remaining time by one, redraws four digit fields and reports both values to an
 * optional listener. When time runs out the view leaves the dispatcher and asks a hosting
 * NightMarketListActivity to reload.
 */
package com.dralalio.app.android.ui.page.night.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.night.NightMarketListActivity;
import com.dralalio.app.android.ui.page.night.countdown.CountDownDispatcher;
import com.dralalio.app.android.ui.page.night.countdown.CountDownListener;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 倒计时View
 */
public class NightMarketTimeLeftLay extends LinearLayout implements CountDownListener {
    private Context context;
    private TextView titleText;
    private TextView hourTens;
    private TextView hourOnes;
    private TextView minuteTens;
    private TextView secondTens;
    private TextView endedText;
    /**
     * Lowered by one on every tick, so it goes to zero and then below.
     */
    private long startLeft;
    /**
     * Counts down only once startLeft is zero or less.
     */
    private long endLeft;
    private View layout;
    /**
     * Optional and may stay null; receives both values after each tick.
     */
    private TimeLeftChangeListener listener;

    public NightMarketTimeLeftLay(Context context) {
        super(context);
        init(context);
    }

    public NightMarketTimeLeftLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NightMarketTimeLeftLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.nightmarket_timelef_lay, this);

        layout = findViewById(R.id.time_left_lay);

        titleText = (TextView) findViewById(R.id.title);
        hourTens = (TextView) findViewById(R.id.time_hour_tens);
        hourOnes = (TextView) findViewById(R.id.time_hour_ones);

        minuteTens = (TextView) findViewById(R.id.time_min_tens);

        secondTens = (TextView) findViewById(R.id.time_sec_tens);

        endedText = (TextView) findViewById(R.id.ended_text);
    }

    /**
     * 切换倒计时数字的背景色和文字颜色
     *
     * @param isDarkTheme
     */
    public void setDarkTheme(boolean isDarkTheme) {
        hourTens.setBackgroundResource(isDarkTheme ? R.color.coupon_text_color_1 : R.color.time_left_digit_bg);
        hourOnes.setBackgroundResource(isDarkTheme ? R.color.coupon_text_color_1 : R.color.time_left_digit_bg);
        minuteTens.setBackgroundResource(isDarkTheme ? R.color.coupon_text_color_1 : R.color.time_left_digit_bg);
        secondTens.setBackgroundResource(isDarkTheme ? R.color.coupon_text_color_1 : R.color.time_left_digit_bg);

        hourTens.setTextColor(context.getResources().getColor(isDarkTheme ? R.color.item_background2 : R.color.coupon_text_color_1));
        hourOnes.setTextColor(context.getResources().getColor(isDarkTheme ? R.color.item_background2 : R.color.coupon_text_color_1));
        minuteTens.setTextColor(context.getResources().getColor(isDarkTheme ? R.color.item_background2 : R.color.coupon_text_color_1));
        secondTens.setTextColor(context.getResources().getColor(isDarkTheme ? R.color.item_background2 : R.color.coupon_text_color_1));
    }

    /**
     * 设置时间
     *
     * @param startLeft 距离开始剩余时间
     * @param endLeft   距离结束剩余时间
     */
    public void setTimes(long startLeft, long endLeft) {
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        // Set visible first so the negative-endLeft case can hide the view again.
        setVisibility(View.VISIBLE);
        if (startLeft > 0) {
            CountDownDispatcher.getInstance().addListener(this);
            layout.setVisibility(VISIBLE);
            endedText.setVisibility(GONE);
            setTitleAndDigits("距开始还有", DateUtils.splitDurationDhms(startLeft));
        } else if (endLeft > 0) {
            CountDownDispatcher.getInstance().addListener(this);
            layout.setVisibility(VISIBLE);
            endedText.setVisibility(GONE);
            setTitleAndDigits("距结束还有", DateUtils.splitDurationDhms(endLeft));
        } else if (endLeft == 0) {
            CountDownDispatcher.getInstance().removeListener(this);
            layout.setVisibility(GONE);
            endedText.setVisibility(VISIBLE);
        } else {
            CountDownDispatcher.getInstance().removeListener(this);
            setVisibility(View.GONE);
        }
    }

    /**
     * Writes the first four split values, zero-padded to two digits so that 5 shows as 05; a
     * shorter array throws.
     */
    public void setTitleAndDigits(String title, int[] digits) {
        titleText.setText(title);
        hourTens.setText(String.format("%02d", digits[0]));
        hourOnes.setText(String.format("%02d", digits[1]));
        minuteTens.setText(String.format("%02d", digits[2]));
        secondTens.setText(String.format("%02d", digits[3]));
    }

    @Override
    public void onTick() {
        --startLeft;
        if (startLeft > 0) {
            layout.setVisibility(VISIBLE);
            endedText.setVisibility(GONE);
            setTitleAndDigits("距开始还有", DateUtils.splitDurationDhms(startLeft));
        } else {
            --endLeft;
            if (endLeft > 0) {
                layout.setVisibility(VISIBLE);
                endedText.setVisibility(GONE);
                setTitleAndDigits("距结束还有", DateUtils.splitDurationDhms(endLeft));
            } else {
                layout.setVisibility(GONE);
                endedText.setVisibility(VISIBLE);
                //结束后移除定时器
                CountDownDispatcher.getInstance().removeListener(this);
                // Only this activity as host is asked to reload; any other host just shows the
                // ended label.
                if (getContext() instanceof NightMarketListActivity) {
                    ((NightMarketListActivity) getContext()).reloadData();
                }
            }
        }
        // Reports after every redraw, including the final tick, so startLeft passed on may be
        // negative.
        if (listener != null) {
            listener.onTimeChanged(startLeft, endLeft);
        }

    }

    public void setListener(TimeLeftChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (startLeft > 0 || endLeft > 0) {
            CountDownDispatcher.getInstance().addListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        CountDownDispatcher.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }
}
