/*
 * Shows a flash-sale price panel. It binds the sale price, the struck-through original price and a
 * discount label, gives the sale to the time view, and runs a countdown. Binding null hides the
 * panel and stops the timer. Only one timer is held at a time, because it is cancelled before each
 * start and when the view leaves the window.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.GoodsSeckill;
import com.dralalio.app.android.utils.ImageLoadUtil;
import com.dralalio.common.util.StringUtils;

/**
 * 特价
 */
public class GoodsDetailSeckillLay extends LinearLayout {
    TextView priceText;
    TextView originPriceText;
    TextView discountText;
    GoodsDetailSeckillTextView timeView;
    View priceLayout;

    /**
     * The running timer, or null when none runs; cancelCountDown always nulls it after cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * Left package-visible and assigned only through setListener, so it may be null.
     */
    SeckillListener listener;
    private Resources resources;

    public GoodsDetailSeckillLay(Context context) {
        super(context);
        initViews();
    }

    public GoodsDetailSeckillLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsDetailSeckillLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        resources = getResources();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.goods_detail_seckill_lay, this);
        priceText = (TextView) view.findViewById(R.id.seckill_price);
        originPriceText = (TextView) view.findViewById(R.id.seckill_origin_price);
        discountText = (TextView) view.findViewById(R.id.seckill_zhekou);
        timeView = (GoodsDetailSeckillTextView) view.findViewById(R.id.seckill_time);
        priceLayout = view.findViewById(R.id.price_lay);
    }

    public void bindSeckill(GoodsSeckill seckill, double originPrice) {
        if (seckill != null) {
            setVisibility(VISIBLE);
            priceText.setText(resources.getString(R.string.good_price,seckill.price));
            originPriceText.setText(resources.getString(R.string.good_price,originPrice));
            ImageLoadUtil.styleOriginPrice(originPriceText);
            double discount = 0;
            if (originPrice != 0) {
                // Gives the discount on a tenths scale: price 59 against origin 100 gives 5.9,
                // shown as 5.9折.
                discount =  seckill.price*1.0/originPrice*10;
            }
            // Hides the label for an original price of zero (discount stays 0) and for a sale
            // price at or above the original (10 or more).
            if (discount > 0&&discount<10) {
                String discountString = StringUtils.roundDecimal(discount, 1);
                // Drops a trailing ".0" from the rounded text, so "8.0" becomes "8" and the label
                // reads 8折.
                if(discountString.contains(".0")){
                    discountString = discountString.substring(0,discountString.length()-2);
                }
                discountText.setText(discountString + "折");
                discountText.setVisibility(VISIBLE);
            }else{
                discountText.setVisibility(GONE);
            }

            // Queues the work on priceLayout's message queue so it runs after binding returns, not
            // inline.
            priceLayout.post(new SeckillPriceRunnable(this));

            timeView.setSeckill(seckill);

            startCountDown(seckill);
        } else {
            cancelCountDown();
            setVisibility(GONE);
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    /**
     * The time to the start wins over the time to the end. Example: startTimeLeft 0 and
     * endTimeLeft 90 give a 90000 ms timer that ticks every second. If neither is positive, no
     * timer is created.
     */
    private void startCountDown(GoodsSeckill seckill) {
        cancelCountDown();
        if (seckill.startTimeLeft > 0 || seckill.endTimeLeft > 0) {
            int seconds = seckill.startTimeLeft > 0 ? seckill.startTimeLeft : seckill.endTimeLeft;
            // Multiplying by a long literal keeps the seconds-to-milliseconds product from
            // overflowing int.
            countDownTimer = new SeckillCountDownTimer(this, seconds * 1000L, 1000L);
            countDownTimer.start();
        }
    }

    public void setListener(SeckillListener listener) {
        this.listener = listener;
    }
}
