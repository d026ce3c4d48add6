/*
 * Countdown bar that shows the hours, minutes and seconds left on a discount mark. setDiscountMark
 * either starts the countdown or removes the view from its parent when no time is left. Each
 * onTick from the shared TickTimer takes one from the mark's timeLeft and redraws; the bar removes
 * itself once the count reaches zero. onStop detaches the view from the timer and onStart
 * reattaches it while time remains. The mark is changed in place, so every holder of the same
 * object sees the current count.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBannerDiscountMark;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.utils.timer.TickListener;
import com.dralalio.app.android.utils.timer.TickTimer;
import com.dralalio.app.android.widget.CYZSFrameLayout;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 倒计时视图
 */
public class GoodsMenuTimeLeftLay extends CYZSFrameLayout implements TickListener {

    /**
     * Mark being counted down; it is null until setDiscountMark is first called, and onStart and
     * onTick do nothing while it is null.
     */
    private TopBannerDiscountMark discountMark;

    private ShapeTextView hourView;
    private ShapeTextView minuteView;
    private ShapeTextView secondView;
    private TextView titleText;
    private TextView unitText;


    public GoodsMenuTimeLeftLay(Context context) {
        super(context);
        initView();
    }

    public GoodsMenuTimeLeftLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsMenuTimeLeftLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Listens to the host's lifecycle, keyed by the host class name, so that onStop can
        // detach this view from the shared tick timer.
        LifecycleDispatcher.addListener(getContext().getClass().getName(), this);
        LayoutInflater.from(getContext()).inflate(R.layout.goods_menu_discount_timeview, this);
        hourView = (ShapeTextView) findViewById(R.id.shape_time_hour);
        minuteView = (ShapeTextView) findViewById(R.id.shape_time_minute);
        secondView = (ShapeTextView) findViewById(R.id.shape_time_second);
        titleText = (TextView) findViewById(R.id.discount_timebar_title);
        unitText = (TextView) findViewById(R.id.discount_timebar_unit);
    }

    public void setDiscountMark(TopBannerDiscountMark discountMark) {
        this.discountMark = discountMark;
        // timeLeft counts seconds; zero or below means the mark has expired, so the bar removes
        // itself instead of showing 00:00:00.
        if (this.discountMark.timeLeft > 0) {
            // The 1000L makes the multiplication long, so a large second count cannot overflow int
            // when it becomes milliseconds.
            long timeleft = this.discountMark.timeLeft * 1000L;
            startCountdown();
            showTime(timeleft);
            setThemeColor(this.discountMark.backgroundColor);
        } else {
            removeFromParent();
        }
    }

    /**
     * Detaches only from a ViewGroup parent; a view without a parent is left as it is.
     */
    private void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; 3,725,000 ms gives 01, 02,
     * 05. Hours are not capped at 24, so 90,000,000 ms shows 25.
     */
    public void showTime(long timeleft) {
        String hourStr;
        String minuteStr;
        String secondStr;

        long hourInt = (timeleft / (60 * 60 * 1000));
        hourStr = String.format("%02d", hourInt);

        long timeLeft1 = (timeleft % (60 * 60 * 1000));
        long minuteInt = timeLeft1 / (60 * 1000);
        minuteStr = String.format("%02d", minuteInt);

        // Same as timeLeft1 % 60000; the milliseconds under one second are dropped by the division
        // that follows.
        long timeLeft2 = timeLeft1 - minuteInt * 60 * 1000;
        long secondInt = timeLeft2 / 1000;
        secondStr = String.format("%02d", secondInt);

        hourView.setText(hourStr);
        minuteView.setText(minuteStr);
        secondView.setText(secondStr);
    }

    /**
     * Any exception from Color.parseColor, such as one for a malformed string, falls back to
     * black. The chosen colour fills the three digit boxes and tints the title and unit text.
     */
    public void setThemeColor(String hexColor) {
        int color;
        try {
            color = Color.parseColor(hexColor);
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.BLACK;
        }
        hourView.setFillColor(color);
        minuteView.setFillColor(color);
        secondView.setFillColor(color);
        titleText.setTextColor(color);
        unitText.setTextColor(color);
    }

    @Override
    public void onStart() {
        // Resumes only if time was left when the view stopped. timeLeft changes only in onTick, so
        // seconds spent while stopped are not taken off.
        if (discountMark != null && discountMark.timeLeft > 0) {
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        unregisterTimer();
    }

    /**
     * Removing before adding means repeated calls from setDiscountMark and onStart do not stack
     * registrations on the shared timer.
     */
    private void startCountdown() {
        unregisterTimer();
        registerTimer();
    }

    private void registerTimer() {
        TickTimer.getInstance().addListener(this);
    }

    private void unregisterTimer() {
        TickTimer.getInstance().removeListener(this);
    }

    /**
     * Each tick takes exactly one from timeLeft. At 1 the tick brings it to 0, which unregisters
     * the view and removes the bar instead of drawing zero.
     */
    @Override
    public void onTick() {
        if (discountMark != null) {
            --discountMark.timeLeft;
            if (discountMark.timeLeft > 0) {
                long timeleft = discountMark.timeLeft * 1000L;
                showTime(timeleft);
            } else {
                // The view unregisters before removal so that no further ticks reach a detached
                // view.
                unregisterTimer();
                removeFromParent();
            }
        }
    }
}
