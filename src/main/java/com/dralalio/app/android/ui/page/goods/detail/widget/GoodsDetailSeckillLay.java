/*
 * Shows a flash-sale price block with a countdown that runs first to the sale start and then to
 * the sale end. bindSeckill fills in the prices, or hides the view and stops the timer when there
 * is no sale. startCountDown picks the phase, replaces any running timer and draws the first text.
 * tick lowers the remaining seconds of the active phase and redraws. The bound GoodsSeckill is
 * shared state: its startTimeLeft and endTimeLeft fields are decremented in place.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.GoodsSeckill;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class GoodsDetailSeckillLay extends LinearLayout {

    private GoodsSeckill seckill;
    private TextView titleView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView countdownLabel;
    private GoodsUserPriceTimeoutTextView timeoutView;
    private CountDownTimer countDownTimer;
    private Resources resources;

    SeckillFinishListener seckillEndListener;

    public GoodsDetailSeckillLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsDetailSeckillLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GoodsDetailSeckillLay(Context context) {
        super(context);
        initView();
    }

    /**
     * All three constructors share this method. It inflates the layout into this view, looks up
     * the child views and strikes through the original price.
     */
    private void initView() {
        resources = getResources();
        LayoutInflater.from(getContext()).inflate(R.layout.goods_detail_seckill_lay, this);
        titleView = (TextView) findViewById(R.id.goods_detail_seckill_title);
        priceView = (TextView) findViewById(R.id.goods_detail_seckill_price);
        originalPriceView = (TextView) findViewById(R.id.goods_detail_seckill_original_price);
        timeoutView = (GoodsUserPriceTimeoutTextView) findViewById(R.id.goods_detail_seckill_time_out);
        countdownLabel = (TextView) findViewById(R.id.goods_detail_seckill_label);
        ImageLoadUtils.setStrikeThrough(originalPriceView);
    }

    public void bindSeckill(GoodsSeckill seckill, double originPrice) {
        this.seckill = seckill;
        // A null sale cancels any running timer before hiding the view, so no stale countdown
        // keeps updating a hidden view.
        if (seckill != null) {
            setVisibility(VISIBLE);
            priceView.setText(resources.getString(R.string.goods_share_price, seckill.price));
            // The original price uses the same price format as the sale price, with a literal
            // label in front.
            originalPriceView.setText("原价：" + resources.getString(R.string.goods_share_price, originPrice));

            startCountDown(seckill);
        } else {
            cancelCountDown();
            setVisibility(GONE);
        }
    }

    private void startCountDown(GoodsSeckill seckillInfo) {
        // Example: startTimeLeft 90 and endTimeLeft 3600 give a 90-second timer for the pre-start
        // phase; with startTimeLeft at 0, the timer runs for endTimeLeft. When both are zero or
        // less, the sale is over and the view is hidden.
        if (seckillInfo.startTimeLeft <= 0 && seckillInfo.endTimeLeft <= 0) {
            cancelCountDown();
            setVisibility(GONE);
        } else {
            int duration = 0;
            if (seckillInfo.startTimeLeft > 0) {
                duration = seckillInfo.startTimeLeft;
            } else {
                duration = seckillInfo.endTimeLeft;
            }

            // Cancelling the old timer first keeps a rebind from leaving two timers counting down
            // the same model.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Draws the current value at once, before the first one-second interval has passed.
            updateCountDownText();
            // Counts are in seconds; the long multiply turns the duration into milliseconds
            // without int overflow, with a tick every 1000 ms.
            countDownTimer = new SeckillCountDownTimer2(this, duration * 1000L, 1000L);
            countDownTimer.start();
        }
    }

    /**
     * Requires a non-null seckill, which holds once bindSeckill has received a sale. Each call
     * lowers only one counter: the start counter while it is positive, then the end counter. Once
     * both reach zero, nothing changes and the text is not redrawn.
     */
    final void tick() {
        if (seckill.startTimeLeft > 0) {
            seckill.startTimeLeft--;
            updateCountDownText();
        } else if (seckill.endTimeLeft > 0) {
            seckill.endTimeLeft--;
            updateCountDownText();
        }
    }

    /**
     * Picks the label and time in the same phase order as tick. When both counters are zero, it
     * shows the ended label and hides the time.
     */
    private void updateCountDownText() {
        if (seckill.startTimeLeft > 0) {
            //未开始
            countdownLabel.setText("距开始还有");
            timeoutView.setVisibility(VISIBLE);
            // setTime reads the first three entries of the returned array as hours, minutes and
            // seconds.
            timeoutView.setTime(DateUtils.splitDurationHms(seckill.startTimeLeft));
        } else if (seckill.endTimeLeft > 0) {
            //已开始
            countdownLabel.setText("距结束还有");
            timeoutView.setVisibility(VISIBLE);
            timeoutView.setTime(DateUtils.splitDurationHms(seckill.endTimeLeft));
        } else {
            //已结束
            countdownLabel.setText("已结束");
            timeoutView.setVisibility(GONE);
        }
    }

    public void setSeckillEndListener(SeckillFinishListener seckillEndListener) {
        this.seckillEndListener = seckillEndListener;
    }

    /**
     * Does nothing when no timer has been created, and leaves the view's visibility unchanged.
     */
    public void cancelCountDown(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
