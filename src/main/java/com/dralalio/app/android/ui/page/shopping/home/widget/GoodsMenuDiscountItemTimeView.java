/*
 * Shows the time left on a discount item as separate hour, minute and second texts, and tints them
 * by the item's status. The item bound last is kept in a field, which both updateStatus and the
 * attach hook read again. While the view is attached, a one-second DiscountItemCountDownTimer
 * built with this view drives the texts through updateTime. Detaching cancels the timer. Attaching
 * again starts a new one from the stored item's full timeLeft, but only if none is running. The
 * finish callback given to setListener is only stored here, in a field that other classes in the
 * package can read.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;

public class GoodsMenuDiscountItemTimeView extends FrameLayout {

    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private View separatorView;
    private View bottomDivider;
    private TextView hourLabel;
    private TextView minuteLabel;

    /**
     * Null until the first bind. updateStatus reads item.timeLeft for status 3, so item must be
     * set before that status is applied.
     */
    GoodsMenuItemModel item;
    /**
     * Null whenever no timer runs. stopCountDown resets it to null, which lets onAttachedToWindow
     * tell that a restart is needed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Package-visible and never read in this class, so it is there for other classes in this
     * package.
     */
    FinishCallback listener;

    public GoodsMenuDiscountItemTimeView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuDiscountItemTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuDiscountItemTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_discount_item_time, this);
        hourText = (TextView) findViewById(R.id.tv_time_hour);
        minuteText = (TextView) findViewById(R.id.tv_time_minute);
        secondText = (TextView) findViewById(R.id.tv_time_second);
        separatorView = findViewById(R.id.separator_divider_1);
        bottomDivider = findViewById(R.id.divider);
        hourLabel =(TextView)findViewById(R.id.tv_hour_label);
        minuteLabel =(TextView)findViewById(R.id.tv_minute_label);
    }

    /**
     * timeLeft is in seconds. The status colour is applied first. Any running timer is cancelled,
     * so no timer of an earlier item drives these texts, and a new one starts when time remains.
     * The text is filled at once rather than on the first tick.
     */
    public void bind(GoodsMenuItemModel item) {
        this.item = item;
        updateStatus(item.status);
        stopCountDown();
        if (item.timeLeft > 0) {
            // The long literal makes the product a long, so the multiplication cannot overflow
            // int. For example, 3725 seconds become 3,725,000 ms.
            long millisInFuture = item.timeLeft * 1000L;
            updateTime(millisInFuture);
            startCountDown(millisInFuture);
        }
    }

    private void startCountDown(long millisInFuture) {
        // The interval is 1000 ms, so the timer ticks once a second. The timer gets this view so
        // that its ticks can reach updateTime and the stored listener.
        countDownTimer = new DiscountItemCountDownTimer(this, millisInFuture, 1000);
        countDownTimer.start();
    }

    /**
     * diff is in milliseconds. Hours are not capped at 24, and a three-digit hour count is shown
     * in full. Worked example: 3,725,000 ms gives 3,725,000 / 3,600,000 = 1 hour; the remainder
     * 125,000 / 60,000 gives 2 minutes; 3,725,000 − 3,600,000 − 120,000 = 5,000, and 5,000 / 1000
     * gives 5 seconds. The texts read "01", "02" and "05".
     */
    public void updateTime(long diff) {
        long hourL__ = diff / (1000 * 60 * 60);
        String hour = String.format("%02d", hourL__);
        long minuteL__ = (diff % (1000 * 60 * 60)) / (1000 * 60);
        String minute = String.format("%02d", minuteL__);
        String second = String.format("%02d", (diff - hourL__ * (1000 * 60 * 60) - minuteL__ * (1000 * 60)) / 1000);
        hourText.setText(hour);
        minuteText.setText(minute);
        secondText.setText(second);
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Status 1 and any unlisted status use orange. Status 2 uses gray and zeroes the texts. Status
     * 3 uses orange while time remains, and otherwise gray with zeroed texts. The chosen colour
     * then goes to every digit background, the separator and the divider, and to the text of both
     * labels.
     */
    void updateStatus(int status) {
        // 活动状态 1：进行中；2：已结束；3：已抢光
        int color;
        switch (status) {
            case 1:
                //进行中
                color = getResources().getColor(R.color.generic_orange_color);
                break;
            case 2:
                //已结束
                color = getResources().getColor(R.color.generic_gray_color);
                // Within bind these zeroes are overwritten when timeLeft > 0, because updateTime
                // runs after updateStatus.
                hourText.setText("00");
                minuteText.setText("00");
                secondText.setText("00");
                break;
            case 3:
                //已抢光
                if (item.timeLeft>0){
                    color = getResources().getColor(R.color.generic_orange_color);
                }else {
                    color = getResources().getColor(R.color.generic_gray_color);
                    hourText.setText("00");
                    minuteText.setText("00");
                    secondText.setText("00");
                }
                break;
            default:
                color = getResources().getColor(R.color.generic_orange_color);
        }
        hourText.setBackgroundColor(color);
        minuteText.setBackgroundColor(color);
        secondText.setBackgroundColor(color);
        separatorView.setBackgroundColor(color);
        bottomDivider.setBackgroundColor(color);
        hourLabel.setTextColor(color);
        minuteLabel.setTextColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        // The null check keeps a timer already started by bind before attachment from being joined
        // by a second one.
        if (item != null && item.timeLeft > 0 && countDownTimer == null) {
            startCountDown(item.timeLeft * 1000L);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the ticks from updating a view that is off screen.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    public void setListener(FinishCallback listener) {
        this.listener = listener;
    }
}
