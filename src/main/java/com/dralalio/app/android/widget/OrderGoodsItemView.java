/*
 * Shows one ordered goods row. It inflates item_order_goods as child 0 and adds a hidden 1dp
 * divider as child 1; bind then fills the row from an OrderSKU and the call arguments. bind
 * applies the tags, image, texts and buy button, then resets and restarts any limited-discount
 * timing and styles the refund label. Last, it narrows the name so it fits beside the user tag,
 * the refund label and the buy button. Discount timing lives in countDownTimer and revealRunnable,
 * which cancelCountdown stops; bind calls it first, so a row bound again never keeps the previous
 * item's timer. enableRefundClick must come before bind for the refund label's clickable styling
 * to apply.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 订单商品项
 */
public class OrderGoodsItemView extends LinearLayout {

    private Context context;

    private LayoutInflater inflater;

    private Resources resources;

    private TextView tagText;

    private CYZSDraweeView picture;

    private UserTagTextView userTagText;

    /** 商品名称，颜色尺码等 */
    private TextView nameText, colorText, sizeText, priceText, countText, shippingTipText;

    private TextView discountText;

    private TextView buyButton;

    View limitDiscountLayout;

    TimeTextView countdownView;

    /**
     * Kept in a field so cancelCountdown can stop it when the row is bound again.
     */
    private CountDownTimer countDownTimer;

    /**
     * Delayed task that waits for the discount start time. It is posted on nameText so that
     * cancelCountdown can withdraw it from the same view.
     */
    private Runnable revealRunnable;

    private View dividerView, divider;

    private OrderSKU sku;

    private TextView refundText;

    /**
     * Horizontal padding of 6dp in pixels, given to the refund label only when it is clickable.
     */
    private int padding;

    private ShapeTextView limitTag;

    public OrderGoodsItemView(Context context) {
        super(context);
        initView(context);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.padding = ScreenUtils.dpToPx(6f);
        setOrientation(VERTICAL);

        // The row's own divider below the content: full width and 1dp tall with 10dp side margins.
        // It stays hidden until setDividerBackground gives it a background.
        dividerView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1f));
        params.setMargins(ScreenUtils.dpToPx(10f), 0, ScreenUtils.dpToPx(10f), 0);
        dividerView.setLayoutParams(params);
        dividerView.setVisibility(View.GONE);

        // Inflated with no parent, so the layout's root params are not applied and are set by hand
        // below.
        View rootView = inflater.inflate(R.layout.item_order_goods, null);

        if(rootView != null) {
            rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Order matters: the row must be child 0 because bind colours getChildAt(0), and the
            // divider follows as child 1.
            addView(rootView);
            addView(dividerView);
        }

        // Must run after addView, since findViewById searches this view's children; if inflation
        // gave null, every lookup returns null.
        bindViews();
    }

    private void bindViews() {
        divider = findViewById(R.id.divider);

        picture = (CYZSDraweeView) findViewById(R.id.order_goods_image);
        nameText = (TextView) findViewById(R.id.goods_name);
        colorText = (TextView) findViewById(R.id.goods_color);
        sizeText = (TextView) findViewById(R.id.goods_size);
        priceText = (TextView) findViewById(R.id.goods_price);
        countText = (TextView) findViewById(R.id.goods_count);

        buyButton = (TextView) findViewById(R.id.buy);
        tagText = (TextView) findViewById(R.id.tag);
        shippingTipText = (TextView) findViewById(R.id.shipping_tip);

        limitDiscountLayout = findViewById(R.id.limit_discount_layout);
        discountText = (TextView) findViewById(R.id.limit_discount_percent);
        countdownView = (TimeTextView) findViewById(R.id.count_down_view);

        refundText = (TextView) findViewById(R.id.orderDetailStatusBuyAgain);

        userTagText = (UserTagTextView) findViewById(R.id.userTagTextView);
        limitTag = (ShapeTextView) findViewById(R.id.limit_tag);
    }

    /**
     * Fills name, colour, size, price and count through format resources; startLimitCountdown may
     * later overwrite the price text when fade is set.
     */
    private void bindSkuText(OrderSKU sku) {
        nameText.setText(sku.name);
        colorText.setText(resources.getString(R.string.color_s, sku.color));
        sizeText.setText(resources.getString(R.string.size_s, sku.size));
        priceText.setText(resources.getString(R.string.money_unit_s, sku.price));
        countText.setText(resources.getString(R.string.x_count, sku.count));
    }

    /**
     * hasBuyButton and rest decide the buy button; stock, istags and count only feed updateTags.
     */
    public void bind(OrderSKU sku, boolean hasBuyButton, int rest, int stock ,boolean istags,int count) {
        this.sku = sku;
        updateTags(sku, stock,istags,count);

        if(!TextUtils.isEmpty(sku.image)) {
            ImageLoadUtils.loadImageWithHolder(sku.image, picture, null);
        }

        bindSkuText(sku);

        userTagText.setVisibility(TextUtils.isEmpty(sku.userTag) ? View.GONE : View.VISIBLE);
        userTagText.setText(TextUtils.isEmpty(sku.userTag) ? "" : sku.userTag);

        if(hasBuyButton) {
            // 有购买按钮则按钮显示状态由SKU的状态决定
            final boolean cannotBuy = !sku.canBuy && rest <= 1;
            buyButton.setVisibility(cannotBuy ? VISIBLE : GONE);
            // The label depends on isSoldOut alone, independent of cannotBuy.
            if(sku.isSoldOut) buyButton.setText(R.string.sold_out);
            else buyButton.setText(R.string.order_item_sku_buy_btn_text_new);
            buyButton.setBackgroundResource(R.drawable.btn_white_sharp_frame_selected);
            // 有购买按钮的，根据是否能购买（主要是限时折扣商品）来变换背景色
            if(getChildAt(0) != null) {
                getChildAt(0).setBackgroundColor(cannotBuy ? resources.getColor(R.color.order_goods_item_bg) : resources.getColor(R.color.order_goods_item_unavailable_bg));
            }
        } else {
            // Without a buy button the row always takes the unavailable background colour.
            buyButton.setVisibility(View.GONE);
            if(getChildAt(0) != null) {
                getChildAt(0).setBackgroundColor(resources.getColor(R.color.order_goods_item_unavailable_bg));
            }
        }
        // Drops any timer or delayed reveal from a previous bind before deciding anew for this
        // SKU.
        cancelCountdown();
        if(sku.limitDiscount != null) {    // 如果带有限时折扣信息，则计算折扣剩余时间，启动倒计时
            // Discount times are in seconds, so the clock is divided by 1000; e.g. a start 90 s
            // ahead posts the reveal 90000 ms later.
            long remainSeconds = sku.limitDiscount.targetStartTime - System.currentTimeMillis() / 1000;
            if(remainSeconds <= 0) {
                // At or after the start, the countdown to the end time begins at once without
                // changing the price.
                startLimitCountdown(sku, false);
            } else {
                limitDiscountLayout.setVisibility(View.GONE);
                revealRunnable = new SkuRevealRunnable(this, sku);
                nameText.postDelayed(revealRunnable, remainSeconds * 1000);
            }
        } else {
            limitDiscountLayout.setVisibility(View.GONE);
        }
        // Zero or negative status hides the refund label; positive values pick the text and colour
        // below.
        if(0 < sku.refundStatus) {
            refundText.setVisibility(View.VISIBLE);

            // Statuses 1 and 32 share the checking look; 8 and 16 use green text and, when
            // clickable, a green border.
            switch(sku.refundStatus) {  // 设置退款（货）的某个状态
                case 1:
                case 32: {  // 1:审核中
                    refundText.setText(R.string.order_detail_refund_checking_text);
                    refundText.setTextColor(resources.getColor(R.color.normal_black));
                    if(clickEnabled) refundText.setBackgroundResource(R.drawable.btn_transparent_with_border_gray);
                } break;
                case 2: {  // 2:已通过
                    refundText.setText(R.string.order_list_status_2);
                    refundText.setTextColor(resources.getColor(R.color.normal_black));
                    if(clickEnabled) refundText.setBackgroundResource(R.drawable.btn_transparent_with_border_gray);
                } break;
                case 4: {  // 4:驳回
                    refundText.setText(R.string.order_list_status_4);
                    refundText.setTextColor(resources.getColor(R.color.normal_black));
                    if(clickEnabled) refundText.setBackgroundResource(R.drawable.btn_transparent_with_border_gray);
                } break;
                case 8: {  // 8:已经退款完成
                    refundText.setText(R.string.order_list_status_8);
                    refundText.setTextColor(resources.getColor(R.color.normal_green));
                    if(clickEnabled) refundText.setBackgroundResource(R.drawable.btn_transparent_with_border_green);
                } break;
                case 16: {  // 16:已经拿到钱了
                    refundText.setText(R.string.order_list_status_16);
                    refundText.setTextColor(resources.getColor(R.color.normal_green));
                    if(clickEnabled) refundText.setBackgroundResource(R.drawable.btn_transparent_with_border_green);
                }break;
                default:
                    break;
            }
            // Clickable labels get 6dp on each side; non-clickable ones get none.
            if(clickEnabled) {
                refundText.setPadding(padding, 0, padding, 0);
            } else {
                refundText.setPadding(0, 0, 0, 0);
            }
        } else refundText.setVisibility(View.GONE);

        // Runs last because it measures the button and refund label texts that were just set.
        adjustNameWidth(sku, hasBuyButton, rest);
    }

    /**
     * Caps the name width at the screen width minus 130dp, minus each shown neighbour's text width
     * plus 8dp, minus a further 5dp. For example, with no user tag, refund or button, the cap is
     * the screen width less 130dp and 5dp. Widths come from each view's paint, so they reflect the
     * strings set earlier in bind.
     */
    private void adjustNameWidth(OrderSKU sku, boolean buy, int rest) {
        int fullWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(130f);
        float userTagWidth = TextUtils.isEmpty(sku.userTag) ? 0 : userTagText.getTagWidth() + ScreenUtils.dpToPx(8f);
        // The inner test equals !canBuy && rest <= 1, the same condition that shows the button in
        // bind.
        float buyButtonWidth = buy && (sku.canBuy || rest > 1 ? 0 : 1) != 0 ? buyButton.getPaint().measureText(buyButton.getText().toString()) + ScreenUtils.dpToPx(8f) : 0 ;
        float refundTextWidth = sku.refundStatus > 0 ? refundText.getPaint().measureText(refundText.getText().toString()) + ScreenUtils.dpToPx(8f) : 0;
        nameText.setMaxWidth(
                (int)(fullWidth - userTagWidth - refundTextWidth - buyButtonWidth - ScreenUtils.dpToPx(5f)));

    }

    /**
     * Picks one tag by priority: purchase limit, then overseas, then pre-sale, else none. Each
     * branch sets both the tag and the shipping tip, so nothing from a previous bind survives.
     */
    private void updateTags(OrderSKU sku, int stock, boolean limit, int count) {
        // Reset first; only the limit branch with stock above 0 shows it again.
        limitTag.setVisibility(View.GONE);
        if(limit) {    // 限购商品标签信息
            if(stock > 0) {
                limitTag.setVisibility(VISIBLE);
            }
            tagText.setVisibility(View.VISIBLE);
            // count fills the placeholder in the limit text.
            tagText.setText(context.getString(R.string.order_item_sku_limit_tag_text, count));
            shippingTipText.setVisibility(View.GONE);
            tagText.setBackgroundResource(R.color.limit_discount_background);
        } else if(sku.isOverseasShopping) {    // 海淘商品标签信息
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(R.string.overseas_goods);
            tagText.setBackgroundResource(R.color.red_circle_background);
            shippingTipText.setText(sku.overseasShoppingShippingTip);
            shippingTipText.setVisibility(TextUtils.isEmpty(sku.overseasShoppingShippingTip)? View.GONE : View.VISIBLE);
        } else if(sku.futureGoods) {    // 预售商品标签和发货时间
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(R.string.future_goods);
            tagText.setBackgroundResource(R.color.limit_discount_background);
            if(!TextUtils.isEmpty(sku.futureGoodsShippingTip)) {
                shippingTipText.setText(sku.futureGoodsShippingTip);
                shippingTipText.setVisibility(View.VISIBLE);
            } else {
                shippingTipText.setVisibility(View.GONE);
            }
        } else {
            tagText.setVisibility(View.GONE);
            shippingTipText.setVisibility(View.GONE);
        }
    }

    boolean expanded = false;

    /**
     * Read only in bind, so enableRefundClick affects styling from the next bind; nothing here
     * sets it back to false.
     */
    private boolean clickEnabled = false;

    public void enableRefundClick(Context context, String url) {
        clickEnabled = true;
        refundText.setOnClickListener(new WebLinkClickListener(this, context, url));
    }

    /**
     * Shows the discount layout and counts down to targetEndTime, or hides the layout if that
     * moment has passed. With fade set it also replaces sku.price with the discount price and
     * updates the price text, changing the bound SKU itself.
     */
    void startLimitCountdown(OrderSKU sku, boolean fade) {
        long remainSeconds = sku.limitDiscount.targetEndTime - System.currentTimeMillis() / 1000;
        if(remainSeconds > 0) {
            limitDiscountLayout.setVisibility(View.VISIBLE);
            countdownView.start(DateUtils.splitDurationDhms(remainSeconds), 1);
            if(fade) {
                sku.price = sku.limitDiscount.price;
                priceText.setText(resources.getString(R.string.money_unit_s, sku.price));
            }
            // Skipped when there is no original price, which avoids dividing by zero, or no
            // reduction; the discount text then keeps whatever it held.
            if(sku.originalPrice != 0 && sku.price != sku.originalPrice) {
                // Discount as tenths: price over original price times 10, rounded to one decimal.
                // If the string contains ".0" its last two characters are cut, so "8.0" shows as
                // "8" while "7.5" stays.
                String d = StringUtils.roundDecimal((sku.price /sku.originalPrice) * 10, 1);
                if(d.contains(".0")) {
                    d = d.substring(0, d.length() - 2);
                }
                discountText.setText(resources.getString(R.string.sale_with_discount, d));
            }
            // Ticks every 1000 ms over remainSeconds seconds; the field lets cancelCountdown stop
            // it.
            countDownTimer = new RevealCountDownTimer(this, remainSeconds * 1000, 1000);
            countDownTimer.start();
        } else {
            limitDiscountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row's own divider with the given drawable or colour resource.
     */
    public void setDividerBackground(int resId) {
        dividerView.setBackgroundResource(resId);
        dividerView.setVisibility(VISIBLE);
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    /**
     * Nulling both fields makes a repeated call do nothing further; a running timer or posted
     * reveal refers to this view until it is cancelled here.
     */
    public void cancelCountdown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(revealRunnable != null) {
            nameText.removeCallbacks(revealRunnable);
            revealRunnable = null;
        }
    }
}
