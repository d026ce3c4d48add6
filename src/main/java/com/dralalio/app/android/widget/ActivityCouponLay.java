/*
 * Shows one coupon as a card inflated from coupon_item_layout, and keeps its status label, colours
 * and click handler in step with the coupon. bind stores the coupon, fills in the price, name,
 * threshold and date range, then calls updateState, which picks the text, colour scheme and
 * listener from status and captureTime. isCountingDown reports whether a capture countdown is
 * still running and, once it has passed, moves the card to its get_immediately label and
 * definition listener. Listeners are new CouponCaptureListener or CouponClickListener objects, and
 * each is given this view.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 类描述：活动优惠券布局
 */
public class ActivityCouponLay extends FrameLayout {

    /**
     * 背景布局
     */
    private View backgroundView;

    /**
     * 面额
     */
    private TextView priceView;

    /**
     * 名称
     */
    private TextView nameView;

    /**
     * 接收门槛
     */
    private TextView reachPriceView;

    /**
     * 优惠券生效时间
     */
    private TextView timeView;

    /**
     * 优惠券状态
     */
    private TextView statusView;

    /**
     * 主题虚线
     */
    private View dividerView;

    /**
     * 优惠券实体
     */
    Coupon coupon;

    public ActivityCouponLay ( Context context ) {
        super(context);
        initViews();
    }

    public ActivityCouponLay ( Context context,AttributeSet attrs ) {
        super(context,attrs);
        initViews();
    }

    /**
     * The layout is inflated without a parent, so its root's layout_ attributes are not applied,
     * and addView gives it default FrameLayout params. Every view field stays null until this
     * runs.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.coupon_item_layout,null);
        priceView = (TextView) root.findViewById(R.id.tv_priceline);
        nameView = (TextView) root.findViewById(R.id.tv_namedot);
        reachPriceView = (TextView) root.findViewById(R.id.tv_condition);
        timeView = (TextView) root.findViewById(R.id.tv_time);
        statusView = (TextView) root.findViewById(R.id.bg_state);
        dividerView = root.findViewById(R.id.div);
        backgroundView = root.findViewById(R.id.tv_pricetitle);
        addView(root);
    }

    /**
     * 绑定数据
     * @param coupon 优惠券
     */
    public void bind( Coupon coupon ) {
        // A null coupon leaves both the card and the stored coupon unchanged.
        if ( coupon == null ) {
            return;
        }
        this.coupon = coupon;
        // A coupon counts as having a user only when user is set and its userId is non-empty and
        // not "0". For example, userId "0" falls back to the default name.
        final boolean hasUser = coupon.user != null && !TextUtils.isEmpty(coupon.user.userId) && !"0".equals(coupon.user.userId);
        String price = coupon.getPriceStr();
        priceView.setText(price);
        if ( hasUser ) {
            nameView.setText(coupon.user.username);
        } else {
            nameView.setText(getResources().getString(R.string.home_coupon_name));
        }

        // A zero threshold hides the threshold line. For coupons without a user, it also replaces
        // the name set just above with coupon_activity_select.
        if ( coupon.reachPrice == 0.0 ) {
            reachPriceView.setVisibility(GONE);
            if ( !hasUser ) {
                nameView.setText(getResources().getString(R.string.coupon_activity_select));
            }
        } else {
            reachPriceView.setVisibility(VISIBLE);
            reachPriceView.setText(getResources().getString(R.string.coupon_price,coupon.getReachPriceStr()));
        }

        timeView.setText(getResources().getString(R.string.coupon_time,DateUtils.formatDotDateOnly(coupon.startTime),DateUtils.formatDotDateOnly(coupon.endTime)));
        updateState();
    }

    /**
     * 判断优惠券是否处于倒计时状态
     * @return
     */
    public boolean isCountingDown(){
        // Only status 1 with a non-zero captureTime can be counting down. In every other case this
        // returns false and leaves the views untouched.
        if ( coupon == null || coupon.captureTime == 0 || coupon.status != 1 ) {
            return false;
        }
        // The times are compared in seconds. Example: target 1000 and a current time of 995000 ms
        // give 1000 - 995 = 5, so the countdown is still running.
        long remainTime = coupon.captureTargetTime - ( System.currentTimeMillis() / 1000 );
        // When the countdown has ended, this query also changes the label and the click listener.
        if ( remainTime <= 0 ) {
            statusView.setText(R.string.get_immediately);
            setOnClickListener(createDefinitionListener(coupon.definitionId));
            return false;
        }
        return true;
    }

    /**
     * 更新优惠券状态
     */
    final void updateState(){
        if ( coupon == null ) {
            return;
        }
       final  boolean hasUser = coupon.user != null && !TextUtils.isEmpty(coupon.user.userId) && !"0".equals(coupon.user.userId);
        // Statuses 1 and 8 get the enabled style, and 2 and 4 get the disabled style. Any other
        // status leaves the text, colours and listener as they were.
        switch ( coupon.status ) {
            case 1:
            case 8:
                // A positive captureTime means claiming opens at a set time. The label shows the
                // hour and minute through home_time if that time is today, and a fixed literal
                // label otherwise. Clicks then go to the capture listener.
                if ( coupon.captureTime > 0 ) {
                    if ( DateUtils.isToday((int) coupon.captureTime ) ) {
                        statusView.setText(getResources().getString(R.string.home_time,DateUtils.formatHourMinute((int)coupon.captureTime)));
                    } else {
                        statusView.setText("未开抢");
                    }
                    setOnClickListener(createCaptureListener());
                } else {
                    statusView.setText(R.string.get_immediately);
                    setOnClickListener(createDefinitionListener(coupon.definitionId));
                }
                // Coupons with a user use coupon_state_has_user for the background, status text
                // and divider. All others use coupon_state_abled_color.
                if ( hasUser ) {
                    backgroundView.setBackgroundColor(getResources().getColor(R.color.coupon_state_has_user));
                    statusView.setTextColor(getResources().getColor(R.color.coupon_state_has_user));
                    dividerView.setBackgroundColor(getResources().getColor(R.color.coupon_state_has_user));
                } else {
                    backgroundView.setBackgroundColor(getResources().getColor(R.color.coupon_state_abled_color));
                    statusView.setTextColor(getResources().getColor(R.color.coupon_state_abled_color));
                    dividerView.setBackgroundColor(getResources().getColor(R.color.coupon_state_abled_color));
                }
                // 统一字体颜色
                nameView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
                reachPriceView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
                timeView.setTextColor(getResources().getColor(R.color.coupon_font_abled_color));
                break;
            case 2:
                statusView.setText(R.string.coupon_captured);
                applyDisabledStyle();
                break;
            case 4:
                statusView.setText(R.string.home_coupon_used);
                applyDisabledStyle();
                break;
       }
    }

    /**
     * Each call builds a new listener object, and every setOnClickListener call in this class
     * installs a fresh one.
     */
    public OnClickListener createCaptureListener(){
        return new CouponCaptureListener(this);
    }

    public OnClickListener createDefinitionListener(int definitionId){
        return new CouponClickListener(this,definitionId);
    }

    /**
     * 应用不可用的效果
     */
    private void applyDisabledStyle(){
        // Dropping the listener stops taps from reaching either coupon listener. Every text and
        // shape colour is switched to the disabled pair.
        setOnClickListener(null);
        backgroundView.setBackgroundColor(getResources().getColor(R.color.coupon_state_disabled_color));
        nameView.setTextColor(getResources().getColor(R.color.coupon_font_disabled_color));
        reachPriceView.setTextColor(getResources().getColor(R.color.coupon_font_disabled_color));
        timeView.setTextColor(getResources().getColor(R.color.coupon_font_disabled_color));
        statusView.setTextColor(getResources().getColor(R.color.coupon_font_disabled_color));
        dividerView.setBackgroundColor(getResources().getColor(R.color.coupon_state_disabled_color));
    }
}
