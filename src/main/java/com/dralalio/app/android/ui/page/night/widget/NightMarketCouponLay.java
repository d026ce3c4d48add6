/*
 * Builds a vertical list of coupon rows inside a frame. setCoupons hides the frame for an empty
 * list. Otherwise it clears the old rows, inflates one row per coupon with alternating colors,
 * draws dividers and joins the shared countdown when a coupon has status 8. Each tick lowers those
 * coupons' captureTime and redraws their status text, found by a per-index tag. The coupons and
 * this view's context are shared with the claim classes, which change coupon status.
 */
package com.dralalio.app.android.ui.page.night.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.page.night.countdown.CountDownDispatcher;
import com.dralalio.app.android.ui.page.night.countdown.CountDownListener;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.AutoFitTextView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 优惠券列表
 */
public class NightMarketCouponLay extends FrameLayout implements CountDownListener {
    /**
     * Package-visible so the claim status updater can read color resources through it.
     */
    Context context;
    /**
     * Row height in pixels (70 dp); the divider positions are computed from it.
     */
    private int itemHeight;
    /**
     * Holds the rows and the last-row bottom line, while the other dividers sit on the frame over
     * it.
     */
    private LinearLayout container;
    /**
     * Set only by a non-empty setCoupons, so ticks and reattach read null until then.
     */
    private List<Coupon> coupons;

    public NightMarketCouponLay(Context context) {
        super(context);
        init(context);
    }

    public NightMarketCouponLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NightMarketCouponLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The container is attached only in resetViews, so nothing shows before the first non-empty
     * list.
     */
    private void init(Context context) {
        this.context = context;
        itemHeight = ScreenUtils.dpToPx(70.0f);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
    }

    public void setCoupons(List<Coupon> coupons) {
        // A null or empty list hides the view and returns early, leaving the previous coupons and
        // rows in place but hidden.
        if (!updateVisibility(coupons)) {
            return;
        }
        this.coupons = coupons;
        //generate views
        resetViews();

        int size = coupons.size();
        for (int i = 0; i < size; i++) {
            Coupon coupon = coupons.get(i);
            View itemView = createCouponView(coupon, i);
            // A fixed row height keeps rows in step with the frame dividers, which are placed by
            // absolute top margin.
            container.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

            //divider line
            makeDivider(size, i);
        }
        // resetViews has already unregistered this view, so a list without status 8 ends up with
        // no countdown.
        registerCountdown();
    }

    /**
     * 注册定时器
     */
    private void registerCountdown() {
        boolean needMonitor = false;
        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon = coupons.get(i);
            // 未开抢的优惠券需要倒计时
            if (coupon.status == 8) {
                needMonitor = true;
                break;
            }
        }
        if (needMonitor) {
            CountDownDispatcher.getInstance().addListener(this);
        }
    }

    /**
     * 重置view
     */
    private void resetViews() {
        CountDownDispatcher.getInstance().removeListener(this);
        container.removeAllViews();
        removeAllViews();
        addView(container);
    }

    /**
     * 划线
     */
    private View makeDivider(int size, int i) {
        View line = new View(context);
        if (i == size - 1) {
            line.setBackgroundResource(i % 2 == 0 ? R.drawable.bottom_bg_old : R.drawable.bottom_bg);
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(line);
        } else {
            line.setBackgroundResource(R.drawable.coupon_divider);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(6.5f));
            // The 6.5 dp line starts 3 dp above the boundary below row i: for i = 0 with 70 dp
            // rows it spans 67 to 73.5 dp, straddling rows 0 and 1.
            layoutParams.setMargins(0, itemHeight * (i + 1) - ScreenUtils.dpToPx(3.0f), 0, 0);
            line.setLayoutParams(layoutParams);
            addView(line);
        }
        return line;
    }

    /**
     * 更新显示状态
     */
    private boolean updateVisibility(List<Coupon> coupons) {
        // Returns whether there is anything to build; the visibility change is its side effect.
        if (coupons == null || coupons.size() == 0) {
            setVisibility(View.GONE);
            return false;
        } else {
            setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Inflates and fills one row; the index drives alternating colors and the tag that ticks use
     * to find the status text.
     */
    public View createCouponView(final Coupon coupon, int index) {
        final View itemView;
        // A null parent means the row's size comes from the LayoutParams given in setCoupons.
        itemView = LayoutInflater.from(context).inflate(R.layout.coupon_item, null);
        AutoFitTextView priceShow = (AutoFitTextView) itemView.findViewById(R.id.text_price_show);
        TextView tagShow = (TextView) itemView.findViewById(R.id.coupon_tag);
        TextView couponSource = (TextView) itemView.findViewById(R.id.coupon_source);
        TextView couponLimit = (TextView) itemView.findViewById(R.id.coupon_limit);
        TextView couponTime = (TextView) itemView.findViewById(R.id.coupon_time);
        TextView couponStatus = (TextView) itemView.findViewById(R.id.coupon_status);
        // onTick finds this view again by the tag, so it must match the coupon's position in the
        // list.
        couponStatus.setTag("coupon_status_" + index);
        StringBuilder builder = new StringBuilder();
        // A null user or empty name leaves the source empty and drops the prefix text.
        boolean hasUser = !(coupon.user == null || TextUtils.isEmpty(coupon.user.username));
        if (hasUser) {
            couponSource.setText(coupon.user.username);
            builder.append(context.getResources().getString(R.string.coupon_from_tuner));
        }
        String priceStr = "";
        // Type 0 shows the plain price; any other type shows the favorable price with a
        // reach-price condition.
        if (coupon.type == 0) {
            priceStr = coupon.getPriceStr();
            builder.append(context.getResources().getString(R.string.minus_coupon));
        } else {
            priceStr = coupon.getFavorablePriceStr();
            builder.append(context.getResources().getString(R.string.reach_price_coupon, coupon.getReachPriceStr()));
        }
        couponLimit.setText(builder.toString());
        // Runs only after both texts are set, because it measures them.
        fitTextSize(couponSource, couponLimit);
        priceShow.setText(priceStr);
        String startTime = DateUtils.formatDotDateOnly(coupon.startTime);
        String endTime = DateUtils.formatDotDateOnly(coupon.endTime);
        couponTime.setText(context.getResources().getString(R.string.coupon_time, startTime, endTime));
        //优惠券状态
        updateStatusText(couponStatus, coupon, index);

        // Status 4 paints four fields in the focus color; otherwise only source, tag and price are
        // recolored, with parity colors, and the limit keeps its layout color.
        if (coupon.status == 4) {
            //抢光后颜色统一处理
            tagShow.setTextColor(context.getResources().getColor(R.color.coupon_text_color_focus));
            priceShow.setTextColor(context.getResources().getColor(R.color.coupon_text_color_focus));
            couponSource.setTextColor(context.getResources().getColor(R.color.coupon_text_color_focus));
            couponLimit.setTextColor(context.getResources().getColor(R.color.coupon_text_color_focus));
        } else {
            couponSource.setTextColor(context.getResources().getColor(R.color.coupon_text_color_dark));
            int textColor = context.getResources().getColor(index % 2 == 0 ? R.color.coupon_text_color_1 : R.color.coupon_text_color_2);
            tagShow.setTextColor(textColor);
            priceShow.setTextColor(textColor);
        }
        itemView.setBackgroundResource(index % 2 == 0 ? R.color.item_background2 : R.color.item_background);
        itemView.setOnClickListener(createClickListener(coupon, couponStatus));
        return itemView;
    }

    /**
     * 设置文字大小
     */
    private void fitTextSize(TextView couponSource, TextView couponLimit) {
        if (couponSource.getTextSize() == 12.0f) return;

        int screenWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(180.0f);
        float tuner_paints = couponSource.getPaint().measureText(couponSource.getText().toString());
        float info_paints = couponLimit.getPaint().measureText(couponLimit.getText().toString());
        couponSource.setMaxWidth((int) (screenWidth - info_paints));
        if (tuner_paints + info_paints > screenWidth) {
            couponSource.setTextSize(12);
            couponLimit.setTextSize(12);
        }
    }

    /**
     * 优惠券点击事件监听
     */
    public OnClickListener createClickListener(final Coupon coupon, final TextView couponStatus) {
        OnClickListener clickListener = new CouponClickListener(this, coupon, couponStatus);
        return clickListener;
    }


    /**
     * Maps a status to a label and color. Status 1 and unknown values read 点击领取 in the row's
     * parity color. Statuses 2, 4 and 16 use the focus color with 已领取 or 已抢光.
     */
    private void updateStatusText(TextView text, Coupon coupon, int index) {
        String statusText;
        int statusTextColor;
        switch (coupon.status) {
            case 1:
                statusTextColor = context.getResources().getColor(index % 2 == 0 ? R.color.coupon_text_color_1 : R.color.coupon_text_color_2);
                statusText = "点击领取";
                break;
            case 2:
                statusText = "已领取";
                statusTextColor = context.getResources().getColor(R.color.coupon_text_color_focus);
                break;
            case 4:
                statusText = "已抢光";
                statusTextColor = context.getResources().getColor(R.color.coupon_text_color_focus);
                break;
            case 8:
                // 未开抢
                if (coupon.captureTime > 0) {
                    if (DateUtils.isToday((int) coupon.captureTime)) {
                        statusText = getResources().getString(R.string.coupon_capture_text, DateUtils.formatHourMinute((int) coupon.captureTime));
                    } else {
                        statusText = "未开抢";
                    }
                    statusTextColor = context.getResources().getColor(R.color.coupon_text_color_focus);
                } else {
                    // At zero or below the coupon is switched to status 1 in place, so ticks stop
                    // counting it and a tap can claim it.
                    coupon.status = 1;
                    statusTextColor = context.getResources().getColor(index % 2 == 0 ? R.color.coupon_text_color_1 : R.color.coupon_text_color_2);
                    statusText = "点击领取";
                }
                break;
            case 16:
                statusText = "已抢光";
                statusTextColor = context.getResources().getColor(R.color.coupon_text_color_focus);
                break;
            default:
                statusText = "点击领取";
                statusTextColor = context.getResources().getColor(index % 2 == 0 ? R.color.coupon_text_color_1 : R.color.coupon_text_color_2);
        }
        text.setText(statusText);
        text.setTextColor(statusTextColor);
    }

    @Override
    public void onTick() {
        for (int i = 0; i < coupons.size(); i++) {
            final Coupon coupon = coupons.get(i);
            if (coupon.status == 8) {
                coupon.captureTime = coupon.captureTime - 1;
                final View view = findViewWithTag("coupon_status_" + i);
                if (view != null && view instanceof TextView) {
                    TextView timeLeft = (TextView) view;
                    updateStatusText(timeLeft, coupon, i);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks stopped at detach start again while a coupon is still not open.
        if (coupons != null) {
            // Uses the same status-8 test as registerCountdown; coupons stays null until a
            // non-empty list is set.
            for (Coupon coupon : coupons) {
                if (coupon.status == 8) {
                    CountDownDispatcher.getInstance().addListener(this);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        CountDownDispatcher.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }
}
