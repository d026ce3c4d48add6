/*
 * Chat row that shows a coupon card inside the bubble. Construction inflates the card through
 * inflateBubble, and initView then fetches a CouponController. bindChat runs the shared bindings,
 * pads the panels for the message side, and fills title, value, condition and date range.
 * setCouponState then maps the status to action text, colors and the expired mask.
 * handleStatusClick shows a toast for a known status or, for status 1, asks the controller for the
 * coupon by its code.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatCoupon;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

public class ChatCouponItemLay extends ChatBasicItemLay{

    // 优惠券布局
    View couponView;

    private CouponController couponController;

    // 标题栏
    private View headerView;

    // 标题
    private TextView titleView;

    // 左边栏
    private View leftPanel;

    // 标签
    private View tagView;

    // 值
    private TextView valueView;

    // 条件
    private TextView conditionView;

    // 右边栏
    private View rightPanel;

    // 信息
    private TextView infoView;

    // 动作
    private TextView actionView;

    // 过期面板遮罩
    private View expiredMask;

    public ChatCouponItemLay(Context context) {
        super(context);
    }

    public ChatCouponItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCouponItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        // super.initView builds every view first, including the card through inflateBubble, so
        // couponController is still null while inflating.
        super.initView();
        couponController = CouponController.getInstance(this.context);
    }

    @Override
    public void inflateBubble(RelativeLayout bubbleLayout) {
        // Inflating with a parent returns that parent, so couponView is bubbleLayout itself and
        // hiding it hides the whole bubble.
        couponView = inflater.inflate(R.layout.chat_coupon_lay, bubbleLayout);
        headerView = couponView.findViewById(R.id.header_lay);
        leftPanel = couponView.findViewById(R.id.chat_coupon_left_panel);
        tagView = couponView.findViewById(R.id.chat_coupon_tag);
        titleView = (TextView) couponView.findViewById(R.id.coupon_name);
        valueView = (TextView) couponView.findViewById(R.id.coupon_value);
        conditionView = (TextView) couponView.findViewById(R.id.coupon_condition);
        infoView = (TextView) couponView.findViewById(R.id.coupon_info);
        actionView = (TextView) couponView.findViewById(R.id.coupon_action);
        rightPanel = couponView.findViewById(R.id.chat_coupon_right_panel);
        expiredMask = couponView.findViewById(R.id.expired_mask);
    }

    /**
     * 绑定优惠券至 UI
     */
    @Override
    public void bindChat(CYZSChat chat) {
        super.bindChat(chat);

        // This private applyLayoutWidth pads leftPanel and tagView; it follows super.bindChat so
        // isLeftSide matches this chat.
        applyLayoutWidth();
        // The value column takes 60/220 of contentWidth; with contentWidth 600 that is 36000 / 220
        // = 163 after integer division.
        valueView.getLayoutParams().width = contentWidth * 60 / 220;

        if(chat.chatCoupon != null){

            // The header shows only for left-side messages.
            headerView.setVisibility(isLeftSide() ? VISIBLE : GONE);

            final ChatCoupon coupon = chat.chatCoupon;
            if(!TextUtils.isEmpty(coupon.title)){
                titleView.setText(coupon.title);
            }else{
                titleView.setText(resources.getString(R.string.coupon_default_name));
            }

            valueView.setText(""+coupon.value);
            // Type 0 uses the no-condition text; any other type formats coupon.condition into the
            // condition string.
            if(coupon.type == 0){ // 无条件
                conditionView.setText(resources.getString(R.string.coupon_condition_none));
            }else{
                conditionView.setText(resources.getString(R.string.coupon_condition_front_important, coupon.condition));
            }

            String startDate = DateUtils.formatDotDateOnly(coupon.startTime);
            String endDate = DateUtils.formatDotDateOnly(coupon.endTime);
            infoView.setText(resources.getString(R.string.coupon_date_scope, startDate, endDate));
            setCouponState(coupon.status, coupon.type);
        }

        // 没有优惠券时隐藏
        couponView.setVisibility(chat.chatCoupon != null ? VISIBLE : GONE);
        // The listener is replaced on every bind, including when the chat has no coupon.
        couponView.setOnClickListener(new CouponClickListener(this, chat));
    }

    /**
     * 优惠券点击
     */
    private void handleStatusClick(ChatCoupon coupon){
        // Statuses match exact values only: 8, 4, 2 and 16 show a toast naming the state, 1 starts
        // claiming, and any other value, including combinations of these bits, does nothing.
        switch (coupon.status){
            case 8:
                ImageLoadUtils.showToast("优惠券未开始");
                break;
            case 4:
                ImageLoadUtils.showToast("优惠券已抢光");
                break;
            case 2:
                ImageLoadUtils.showToast("优惠券已领取");
                break;
            case 16:
                ImageLoadUtils.showToast("优惠券已过期");
                break;
            case 1:
                receiveCoupon(coupon);
                break;
        }
    }

    /**
     * 领取优惠券
     */
    void receiveCoupon(ChatCoupon coupon){
        // Needs couponController from initView; the result goes to a CouponRequestCallback holding
        // this view and the coupon.
        couponController.loadCouponInfo(coupon.couponCode, new CouponRequestCallback(this, coupon));
    }

    public void setCouponState(int state, int type){
        // Each known status sets action text, both panel backgrounds, the info and action colors
        // and the mask; an unknown status changes nothing, so the view keeps what an earlier bind
        // set.
        switch (state){
            case 8:
                setActionText("未开始", false);
                leftPanel.setBackgroundResource(R.color.coupon_not_enable);
                rightPanel.setBackgroundResource(R.color.coupon_not_enable);
                infoView.setTextColor(resources.getColor(R.color.brand_primary));
                actionView.setTextColor(resources.getColor(R.color.brand_primary));
                expiredMask.setVisibility(GONE);
                break;
            case 4:
                setActionText("已抢光", false);
                leftPanel.setBackgroundResource(R.color.coupon_not_enable);
                rightPanel.setBackgroundResource(R.color.coupon_not_enable);
                infoView.setTextColor(resources.getColor(R.color.coupon_not_enable));
                actionView.setTextColor(resources.getColor(R.color.coupon_not_enable));
                expiredMask.setVisibility(GONE);
                break;
            case 2:
                setActionText("已领取", false);
                leftPanel.setBackgroundResource(R.color.coupon_default);
                rightPanel.setBackgroundResource(R.color.coupon_default);
                infoView.setTextColor(resources.getColor(R.color.brand_primary));
                actionView.setTextColor(resources.getColor(R.color.brand_primary));
                expiredMask.setVisibility(GONE);
                break;
            case 16:
                setActionText("已过期", false);
                leftPanel.setBackgroundResource(R.color.coupon_not_enable);
                rightPanel.setBackgroundResource(R.color.coupon_not_enable);
                infoView.setTextColor(resources.getColor(R.color.coupon_not_enable));
                actionView.setTextColor(resources.getColor(R.color.coupon_not_enable));
                // Only the expired status shows the mask.
                expiredMask.setVisibility(VISIBLE);
                break;
            case 1:
                // Only the claimable status shows the arrow beside its action text.
                setActionText("点击领取", true);
                leftPanel.setBackgroundResource(R.color.coupon_default);
                rightPanel.setBackgroundResource(R.color.coupon_default);
                infoView.setTextColor(resources.getColor(R.color.brand_primary));
                actionView.setTextColor(resources.getColor(R.color.brand_primary));
                expiredMask.setVisibility(GONE);
                break;
        }
    }

    private void setActionText(String text, boolean showIcon){
        Drawable dw = null;
        if(showIcon){
            dw = resources.getDrawable(R.drawable.coupon_right_arrow);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 5 by 8 dp
            // before attaching.
            dw.setBounds(0, 0, ScreenUtils.dpToPx(5.0f), ScreenUtils.dpToPx(8.0f));
        }
        actionView.setCompoundDrawablePadding(ScreenUtils.dpToPx(3.0f));
        // Passing null when showIcon is false removes an arrow left by an earlier call.
        actionView.setCompoundDrawables(null, null, dw, null);
        actionView.setText(text);
    }

    /**
     * 按消息方向设置左边栏和标签的内边距
     */
    private void applyLayoutWidth(){
        int topPadding = ScreenUtils.dpToPx(0.0f);
        int bottomPadding = ScreenUtils.dpToPx(0.0f);
        // Left panel gets 5 dp left padding on both sides, and right padding 0 for left-side and
        // 10 dp for right-side messages.
        int leftPadding = isLeftSide() ? ScreenUtils.dpToPx(5.0f) : ScreenUtils.dpToPx(5.0f);
        int rightPadding = isLeftSide() ? ScreenUtils.dpToPx(0.0f) : ScreenUtils.dpToPx(10.0f);
        leftPanel.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        topPadding = ScreenUtils.dpToPx(4.0f);
        bottomPadding = ScreenUtils.dpToPx(4.0f);
        // Tag gets 4 dp top and bottom, 12/5 dp left/right for left-side messages and 10/14 dp for
        // right-side ones; its background is color_chat_item_bg on either side.
        leftPadding = isLeftSide() ? ScreenUtils.dpToPx(12.0f) : ScreenUtils.dpToPx(10.0f);
        rightPadding = isLeftSide() ? ScreenUtils.dpToPx(5.0f) : ScreenUtils.dpToPx(14.0f);
        tagView.setBackgroundResource(R.color.color_chat_item_bg);
        tagView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * 优惠券使用固定的最大宽度
     * @return 内容布局的宽度
     */
    @Override
    protected int getPreferredWidth(){
        // Returning maxWidth caps contentWidth at maxWidth and gives the content area that fixed
        // width instead of WRAP_CONTENT; being static, it is usable during base construction.
        return maxWidth;
    }

}
