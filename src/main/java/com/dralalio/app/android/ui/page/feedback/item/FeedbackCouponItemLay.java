/*
 * Chat row that shows a coupon card inside the basic item's container. Binding fills title, value,
 * condition and validity from feedback.chatCoupon and styles the card by its status. Taps go to
 * FeedbackCouponClickListener with this row and the feedback, and requestCoupon sends the claim
 * through CouponController.loadCoupon with a FeedbackCouponRequestCallback. getPreferredWidth
 * returns maxWidth, so the base class gives the content area a fixed width instead of wrapping.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.ui.page.feedback.bean.ChatCoupon;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 收到优惠券消息的容器项视图
 */
public class FeedbackCouponItemLay extends FeedbackBasicItemLay {


    public FeedbackCouponItemLay(Context context) {
        super(context);
    }

    public FeedbackCouponItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackCouponItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Inflating with a root returns that root, so this is the body container itself. Hiding it
     * hides the whole body area.
     */
    View couponView;

    private TextView titleView;

    private TextView valueView;

    private TextView conditionView;

    private TextView validityView;

    private TextView actionView;

    private View leftPanel;

    private View edgeView;

    private View rightPanel;


    private View leftStrip;


    private View expiredMask;

    /**
     * Set after super.initViews returns, so it is still null while inflateBody runs.
     */
    private CouponController couponController;


    /**
     * Runs from the superclass constructor, like the base initViews, so the inflation and the
     * couponController assignment both happen during construction.
     */
    @Override
    protected void initViews() {
        super.initViews();
        couponController = CouponController.getInstance(context);
    }


    @Override
    public void inflateBody(RelativeLayout container) {
        couponView = inflater.inflate(R.layout.feedback_coupon_item, container);
        edgeView = couponView.findViewById(R.id.edge);
        leftPanel = couponView.findViewById(R.id.coupon_item_left_panel);
        rightPanel = couponView.findViewById(R.id.coupon_item_right_panel);
        titleView = (TextView) couponView.findViewById(R.id.coupon_item_title);
        valueView = (TextView) couponView.findViewById(R.id.coupon_item_value);
        conditionView = (TextView) couponView.findViewById(R.id.coupon_item_condition);
        validityView = (TextView) couponView.findViewById(R.id.coupon_item_validity);
        actionView = (TextView) couponView.findViewById(R.id.coupon_item_action);
        leftStrip = couponView.findViewById(R.id.coupon_item_left_strip);
        expiredMask = couponView.findViewById(R.id.expired_mask);
    }



    /**
     * This class's private applyWidth pads the panels using isLeft, which super.bindFeedback has
     * just set through setDirection.
     */
    @Override
    public void bindFeedback(CYZSFeedback feedback) {
        super.bindFeedback(feedback);
        applyWidth();
        // The value column takes 60/220 of contentWidth, with integer division. For example, 735 *
        // 60 / 220 = 200 pixels.
        valueView.getLayoutParams().width = contentWidth * 60 / 220;

        if (feedback.chatCoupon != null) {
            // The edge view is shown only on left-side rows.
            edgeView.setVisibility(isLeft() ? View.VISIBLE : View.GONE);
            ChatCoupon coupon = feedback.chatCoupon;

            // bind coupon model
            if (!TextUtils.isEmpty(coupon.title)) {
                titleView.setText(coupon.title);
            } else {
                // An empty or null title falls back to a string resource.
                titleView.setText(resources.getString(R.string.feed_back_not_coupon_title));
            }
            valueView.setText(coupon.value + "");

            // type 为 0 时无使用门槛
            if (coupon.type == 0) {
                conditionView.setText(resources.getString(R.string.feed_back_coupon_no_limited));
            } else {
                // The threshold is formatted into the limited-use string resource.
                conditionView.setText(resources.getString(R.string.feed_back_coupon_limited, coupon.threshold));
            }

            // Start and end times are formatted as dotted dates without time and placed into the
            // validity resource string.
            String startDate = DateUtils.formatDotDateOnly(coupon.startTime);
            String endDate = DateUtils.formatDotDateOnly(coupon.endTime);
            validityView.setText(resources.getString(R.string.feed_back_coupon_validity, startDate, endDate));

            setCouponStatus(coupon.status, coupon.type);
        }
        // With no coupon, the whole body container hides, but the click listener is still
        // attached.
        couponView.setVisibility(feedback.chatCoupon == null ? View.GONE : View.VISIBLE);
        couponView.setOnClickListener(new FeedbackCouponClickListener(this, feedback));
    }



    // 状态：1 未领取，2 已领取，4 已抢光，8 未开始，16 已过期
    private void onCouponClick(ChatCoupon coupon) {
        // Only status 1 sends a claim request. Statuses 2, 4, 8 and 16 show a toast, and any other
        // value does nothing.
        switch (coupon.status) {
            case 1:
                requestCoupon(coupon);
                break;
            case 2:
                ImageLoadUtils.showToast("优惠券已领取");
                break;
            case 4:
                ImageLoadUtils.showToast("优惠券已抢光");
                break;
            case 8:
                ImageLoadUtils.showToast("优惠券未开始");
                break;
            case 16:
                ImageLoadUtils.showToast("优惠券已过期");
                break;
            default:
                break;
        }
    }



    /**
     * Package-private. It passes coupon.couponId to CouponController.loadCoupon with a callback
     * that holds this row and the coupon.
     */
    void requestCoupon(final ChatCoupon coupon) {
        couponController.loadCoupon(coupon.couponId, new FeedbackCouponRequestCallback(this, coupon));
    }



    /**
     * Each known status sets the action text, arrow, panel colors, text colors and expired mask
     * together, so a reused row is fully restyled; an unknown status leaves the previous styling.
     * Only status 1 shows the arrow and only 16 shows the mask. Panels are purple for 1 and 2 and
     * gray for 4, 8 and 16, and status 8 keeps pink text on a gray panel.
     */
    public void setCouponStatus(int status, int type) {
        switch (status) {
            case 1:
                setActionText("点击领取", true);
                leftPanel.setBackgroundResource(R.color.cyzs_purple_7566D8);
                leftStrip.setBackgroundResource(R.color.cyzs_purple_7566D8);
                validityView.setTextColor(resources.getColor(R.color.semblance_pink));
                actionView.setTextColor(resources.getColor(R.color.semblance_pink));
                expiredMask.setVisibility(View.GONE);
                break;
            case 2:
                setActionText("已领取", false);
                leftPanel.setBackgroundResource(R.color.cyzs_purple_7566D8);
                leftStrip.setBackgroundResource(R.color.cyzs_purple_7566D8);
                validityView.setTextColor(resources.getColor(R.color.semblance_pink));
                actionView.setTextColor(resources.getColor(R.color.semblance_pink));
                expiredMask.setVisibility(View.GONE);
                break;
            case 4:
                setActionText("已抢光", false);
                leftPanel.setBackgroundResource(R.color.light_gray);
                leftStrip.setBackgroundResource(R.color.light_gray);
                validityView.setTextColor(resources.getColor(R.color.light_gray));
                actionView.setTextColor(resources.getColor(R.color.light_gray));
                expiredMask.setVisibility(View.GONE);
                break;
            case 8:
                setActionText("未开始", false);
                leftPanel.setBackgroundResource(R.color.light_gray);
                leftStrip.setBackgroundResource(R.color.light_gray);
                validityView.setTextColor(resources.getColor(R.color.semblance_pink));
                actionView.setTextColor(resources.getColor(R.color.semblance_pink));
                expiredMask.setVisibility(View.GONE);
                break;
            case 16:
                setActionText("已过期", false);
                leftPanel.setBackgroundResource(R.color.light_gray);
                leftStrip.setBackgroundResource(R.color.light_gray);
                validityView.setTextColor(resources.getColor(R.color.light_gray));
                actionView.setTextColor(resources.getColor(R.color.light_gray));
                expiredMask.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Passing a null drawable clears any arrow left from an earlier status. The arrow is bounded
     * to 5x8dp because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void setActionText(String text, boolean arrowVisible) {
        Drawable arrow = null;
        if (arrowVisible) {
            arrow = resources.getDrawable(R.mipmap.ic_next_page);
            arrow.setBounds(0, 0, ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(8.0F));
        }

        actionView.setCompoundDrawablePadding(ScreenUtils.dpToPx(3.0F));
        actionView.setCompoundDrawables(null, null, arrow, null);

        actionView.setText(text);
    }


    /**
     * Pads the two panels by side. Left rows get left-panel padding of 5dp left and 0 right, and
     * right-panel padding of 12dp left and 5dp right. Right rows get 5dp and 10dp, then 10dp and
     * 14dp. The right panel's background is also reset to color_f5 on every bind.
     */
    private void applyWidth() {
        int leftPaddingTop = ScreenUtils.dpToPx(0.0F);
        int leftPaddingBottom = ScreenUtils.dpToPx(0.0F);
        int leftPaddingLeft = isLeft() ? ScreenUtils.dpToPx(5.0F) : ScreenUtils.dpToPx(5.0F);
        int leftPaddingRight = isLeft() ? ScreenUtils.dpToPx(0.0F) : ScreenUtils.dpToPx(10.0F);
        leftPanel.setPadding(leftPaddingLeft, leftPaddingTop, leftPaddingRight, leftPaddingBottom);

        int rightPaddingTop = ScreenUtils.dpToPx(4.0F);
        int rightPaddingBottom = ScreenUtils.dpToPx(4.0F);
        int rightPaddingLeft = isLeft() ? ScreenUtils.dpToPx(12.0F) : ScreenUtils.dpToPx(10.0F);
        int rightPaddingRight = isLeft() ? ScreenUtils.dpToPx(5.0F) : ScreenUtils.dpToPx(14.0F);
        rightPanel.setBackgroundResource(R.color.color_f5);
        rightPanel.setPadding(rightPaddingLeft, rightPaddingTop, rightPaddingRight, rightPaddingBottom);
    }


    /**
     * Returning maxWidth instead of WRAP_CONTENT makes calculateWidth cap contentWidth at
     * maxWidth, and makes the base applyWidth give the content area that fixed width. This is
     * called during construction, so it must not depend on this class's fields.
     */
    @Override
    protected int getPreferredWidth() {
        return maxWidth;
    }
}
