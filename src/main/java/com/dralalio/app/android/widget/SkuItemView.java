/*
 * Shows one cart SKU row and lets the user change its count or spec. bind() stores the OrderSKU in
 * selectedSku. It then fills tips, image, text, counter, the purchasable tag, edit or sold-out
 * state, the flash-sale countdown, the refund label and the select icon, and finally fits the
 * title width. Listener, callback, timer and runnable objects are each built with this view.
 * Methods that read selectedSku, such as updateCount, requestGoodsCard, showShopDialog and
 * setState, need bind() to have run first.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.dialog.GoodsShopDialog;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 购物车SKU商品条目
 */
public class SkuItemView extends LinearLayout {

    /** 商品选择图标 */
    private ImageView selectIcon;
    /** 编辑状态view */
    private ImageView editIcon;
    /** 商品信息区域 */
    private View normalControls;
    /** 商品编辑状态点击区域 */
    private View editControls;

    /** 商品名称 */
    private TextView titleText;
    /** 商品颜色 */
    private TextView colorText;
    /** 商品尺码 */
    private TextView sizeText;
    /** 商品数量 */
    private TextView countText;
    /** 商品价格 */
    private TextView priceText;
    /** 商品提示标签 */
    private TextView tipText;
    /** 发货提示 */
    private TextView tipSubText;

    /** 限时抢购Layout */
    View limitDiscountView;
    /** 限时抢购折扣 */
    private TextView discountRateText;
    /** 距离抢购结束时间 */
    TimeTextView countdownText;
    /** 退货进度提示文字 */
    private TextView refundText;

    /** 商品图片 */
    CYZSDraweeView imageView;
    /** 非编辑状态显示的区域 */
    private View normalView;
    /** 商品编辑工具区域 */
    private View editTools;

    /** 数量编辑 */
    GoodCounter counter;
    /** 商品规格 */
    private TextView specText;

    /**
     * Wrapper around the count editor; taps on it go to SkuRefreshClickListener, set in
     * bindListeners().
     */
    private View counterLayout;
    /** 不可购买标签 */
    private TextView discountTag;
    /**
     * Built in code rather than inflated, and added after the item layout, so the item layout
     * stays child 0.
     */
    private View dividerView;
    private View hiddenView;
    /** 标签区域 */
    private ShapeTextView tagView;
    /** 售罄图标 */
    private View soldOutView;
    /** 用户标注 */
    private UserTagTextView userTagText;
    /** 当前绑定的SKU */
    OrderSKU selectedSku;
    boolean selected = false;
    /**
     * Running flash-sale countdown, or null; bind() calls cancelCountdown() before it may start
     * another, so a rebound row does not keep the old timer.
     */
    private CountDownTimer countdownTimer;

    OrderSKU tempSku;

    Context context;
    private LayoutInflater inflater;
    Resources resources;
    /**
     * 6dp in pixels, used as the left and right padding of the refund label when it has a
     * background.
     */
    private int itemPadding;

    int tempCount;
    /** 商品数量变量，用在更改数量 */
    int count;
    /** 是否需要显示退货后退款的背景 */
    private boolean showRefundBackground = false;
    /** 买手店弹出层 */
    GoodsShopDialog shopDialog;

    Handler handler = new SkuItemHandler(this);

    public SkuItemView(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public SkuItemView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SkuItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    /**
     * Adds the item layout first and the divider second; bind() relies on the item layout being
     * getChildAt(0) to tint the row background.
     */
    private void init(Context paramContext) {
        context = paramContext;
        inflater = LayoutInflater.from(context);
        resources = paramContext.getResources();
        itemPadding = ScreenUtils.dpToPx(6);
        setOrientation(VERTICAL);

        dividerView = new ImageView(paramContext);
        // Full width, 1dp tall and inset 10dp on both sides. It stays GONE
        // until setDividerBackground() is called.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        localLayoutParams.setMargins(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);
        dividerView.setLayoutParams(localLayoutParams);
        dividerView.setVisibility(View.GONE);
        // Inflated without a parent, so root layout params in the XML are not applied; full width
        // and wrap-content height are set explicitly instead.
        View localView = inflater.inflate(R.layout.activity_cart_item, null);
        if (localView != null) {
            localView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(localView);
            addView(dividerView);
        }
        // Must run after addView, because findViewById only searches children already attached to
        // this view.
        bindViews();
    }

    private void bindViews() {
        selectIcon = (ImageView) findViewById(R.id.icon_select);
        normalView = findViewById(R.id.layout_normal);
        imageView = (CYZSDraweeView) findViewById(R.id.image);
        titleText = (TextView) findViewById(R.id.title);
        colorText = (TextView) findViewById(R.id.color);
        sizeText = (TextView) findViewById(R.id.size);
        priceText = (TextView) findViewById(R.id.price);
        countText = (TextView) findViewById(R.id.count);
        discountTag = (TextView) findViewById(R.id.discount_tag);
        editIcon = (ImageView) findViewById(R.id.edit);
        normalControls = findViewById(R.id.item_controls);
        editControls = findViewById(R.id.edit_controls);
        tipText = (TextView) findViewById(R.id.tip);
        tipSubText = (TextView) findViewById(R.id.tip_sub);
        limitDiscountView = findViewById(R.id.limit_discount);
        discountRateText = (TextView) findViewById(R.id.discount_rate);
        countdownText = (TimeTextView) findViewById(R.id.countdown);
        refundText = (TextView) findViewById(R.id.refund);

        editTools = findViewById(R.id.edit_tools);
        counter = (GoodCounter) findViewById(R.id.counter);
        specText = (TextView) findViewById(R.id.spec);
        counterLayout = findViewById(R.id.layout_counter);
        counter.setItemLayoutParams(ScreenUtils.dpToPx(35), ScreenUtils.dpToPx(35), 1);
        hiddenView = findViewById(R.id.hidden_tag);
        soldOutView = findViewById(R.id.sold_out);
        userTagText = (UserTagTextView) findViewById(R.id.user_tag);
        tagView = (ShapeTextView) findViewById(R.id.sku_tag);

        bindListeners();
    }

    private void bindListeners() {
        // Each listener is given this view rather than a SKU, so it sees whatever selectedSku the
        // latest bind() stored.
        normalControls.setOnClickListener(new EditSkuClickListener(this));
        editControls.setOnClickListener(new SkuDefaultClickListener(this));
        // 编辑器数量监听
        counter.setOnCountChangeListener(new BuyCountListener(this));
        counterLayout.setOnClickListener(new SkuRefreshClickListener(this));
    }

    /**
     * Sends a cart edit only when a SKU is given, the working count is nonzero, and the SKU id or
     * the count differs from the bound one. For example, the same skuId with count 2 against a
     * bound count of 2 sends nothing, while count 3 sends editCartItemBySku(old, new, 3, ...). A
     * null SKU or zero count shows an error toast instead.
     */
    final void updateCount(OrderSKU paramSku) {
        if ((paramSku != null) && (count != 0)) {
            if ((!TextUtils.equals(selectedSku.skuId, paramSku.skuId)) || (count != selectedSku.count)) {
                CartController.getInstance(getContext()).editCartItemBySku(selectedSku, paramSku, count, new SkuUpdateCallback(this, paramSku));
            }
        } else {
            ImageLoadUtils.showToast("编辑异常");
        }
    }

    /**
     * Copies spec-level fields from paramSku2 into paramSku1; a null source leaves the target
     * untouched, and fields not listed, such as name and goodsId, keep the target's values.
     */
    void copySku(OrderSKU paramSku1, OrderSKU paramSku2) {
        if (paramSku2 != null) {
            paramSku1.skuId = paramSku2.skuId;
            paramSku1.color = paramSku2.color;
            paramSku1.size = paramSku2.size;
            paramSku1.count = paramSku2.count;
            paramSku1.price = paramSku2.price;
            paramSku1.originalPrice = paramSku2.originalPrice;
            paramSku1.image = paramSku2.image;
            paramSku1.stock = paramSku2.stock;
        }
    }

    /**
     * Asks for goods card data for the bound goodsId only while none is held on the SKU; the reply
     * goes to GoodsCardCallback.
     */
    final void requestGoodsCard() {
        if (selectedSku.goodsCard == null) {
            GoodsController.getInstance(getContext()).getSkuInfo(selectedSku.goodsId, new GoodsCardCallback(this));
        }
    }

    /**
     * Until goodsCard is present only a please-wait toast appears. The dialog is created once per
     * view with its counter hidden, and its goods, quantity and select listener are refreshed on
     * every call.
     */
    final void showShopDialog() {
        if (selectedSku.goodsCard == null) {
            ImageLoadUtils.showToast(getContext().getString(R.string.please_wait));
        } else {
            if (shopDialog == null) {
                shopDialog = new GoodsShopDialog();
                shopDialog.setShowCounter(false);
            }
            shopDialog.setGoods(selectedSku.goodsCard);
            shopDialog.setQuantity(selectedSku.count);
            shopDialog.setSelectListener(new SkuSelectListener(this));
            // Showing is skipped while the fragment is added, visible or being removed, so a
            // second tap cannot add it twice. The cast requires this view to sit in a
            // CYZSCartActivity.
            if ((!shopDialog.isAdded()) && (!shopDialog.isVisible()) && (!shopDialog.isRemoving())) {
                FragmentTransaction localTransaction = ((CYZSCartActivity) getContext()).getSupportFragmentManager().beginTransaction();
                localTransaction.setTransition(4099);
                GoodsShopDialog localDialog = shopDialog;
                // A DialogFragment instance is shown through VdsAgent.showDialogFragment; anything
                // else is shown directly with the same transaction and tag.
                if (!(localDialog instanceof DialogFragment)) {
                    localDialog.show(localTransaction, "cartShopClick");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) localDialog, localTransaction, "cartShopClick");
                }
            }
        }
    }

    /**
     * EDIT and DETAULT swap the edit and normal areas and record the mode in
     * selectedSku.isEditStatus, so a later bind() restores it. SOLD_OUT and SELECT switch the
     * select icon and sold-out mark and leave isEditStatus, normalView and editTools as they were.
     */
    void setState(SkuItemState state) {
        switch (state) {
            case EDIT:
                // 切换为编辑状态
                editControls.setVisibility(View.VISIBLE);
                normalControls.setVisibility(View.GONE);
                editIcon.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);
                editTools.setVisibility(View.VISIBLE);
                selectedSku.isEditStatus = true;
                break;
            case DETAULT:
                // 切换为默认状态
                editControls.setVisibility(View.GONE);
                normalControls.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                editTools.setVisibility(View.GONE);
                selectedSku.isEditStatus = false;
                break;
            case SOLD_OUT:
                // 售罄
                soldOutView.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);
                editControls.setVisibility(View.GONE);
                normalControls.setVisibility(View.GONE);
                editIcon.setVisibility(View.VISIBLE);
                break;
            case SELECT:
                soldOutView.setVisibility(View.GONE);
                selectIcon.setVisibility(View.VISIBLE);
                editControls.setVisibility(View.GONE);
                normalControls.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A later bind() with paramBoolean true calls setState, which can make the select icon or
     * sold-out mark visible again.
     */
    public void hideSelectViews() {
        selectIcon.setVisibility(View.GONE);
        soldOutView.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * count is the working quantity that updateCount() later compares with selectedSku.count; it
     * starts equal to the SKU's count.
     */
    public void bindCount(OrderSKU paramSku) {
        count = paramSku.count;
        counter.setCount(paramSku.count);
        specText.setText(resources.getString(R.string.sku_spec, paramSku.color, paramSku.size));
    }

    final void bindInfo(OrderSKU paramSku) {
        titleText.setText(paramSku.name);
        colorText.setText(resources.getString(R.string.cart_color, paramSku.color));
        sizeText.setText(resources.getString(R.string.cart_size, paramSku.size));
        priceText.setText(resources.getString(R.string.price_format, paramSku.price));
        countText.setText(resources.getString(R.string.cart_count, paramSku.count));
    }

    /**
     * @param paramSku
     *            商品SKU
     * @param paramBoolean
     *            是否显示可购买状态
     * @param paramInt1
     *            用于判断可购买状态的数量
     * @param paramInt2
     *            系列品角标类型
     * @param paramBoolean2
     *            是否显示系列品角标
     * @param paramStyleNumIndex
     *            角标的值
     */
    public void bind(OrderSKU paramSku, boolean paramBoolean, int paramInt1, int paramInt2, boolean paramBoolean2, int paramStyleNumIndex) {
        // Stored first because setState and the select icon below read or write selectedSku.
        selectedSku = paramSku;
        bindTips(selectedSku, paramInt2, paramBoolean2, paramStyleNumIndex);
        // With an empty URL no load is made, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(paramSku.image)) {
            ImageLoadUtils.loadImageWithHolder(paramSku.image, imageView, null);
        }
        bindInfo(paramSku);
        bindCount(paramSku);

        userTagText.setVisibility(TextUtils.isEmpty(paramSku.userTag) ? View.GONE : View.VISIBLE);
        userTagText.setText(TextUtils.isEmpty(paramSku.userTag) ? "" : paramSku.userTag);
        if (paramBoolean) {
            // The row counts as purchasable when the SKU can be bought or paramInt1 is above 1.
            // With canBuy false and paramInt1 1, the tag shows and child 0 turns grey; with
            // paramInt1 2, the tag hides and the row stays white.
            boolean bool = (paramSku.canBuy) || (paramInt1 > 1);
            discountTag.setVisibility(bool ? View.GONE : View.VISIBLE);
            if (paramSku.isSoldOut) {
                discountTag.setText(R.string.soldout_tag);
                discountTag.setBackgroundResource(R.drawable.round_sold_out_tag);
            } else {
                discountTag.setText(R.string.stock_empty_tag);
                discountTag.setBackgroundResource(R.drawable.round_sold_out_tag);
            }
            if (getChildAt(0) != null) {
                getChildAt(0).setBackgroundColor(bool ? resources.getColor(R.color.white) : resources.getColor(R.color.common_gray_background));
            }
            // Order matters. For an unbuyable SKU the edit mode is applied first and SOLD_OUT
            // second, so the sold-out visibility wins. For a buyable one SELECT comes first and
            // the edit mode second, so the controls end as the edit mode sets them.
            if (!paramSku.canBuy) {
                // 更换编辑状态
                setState(paramSku.isEditStatus ? SkuItemState.EDIT : SkuItemState.DETAULT);
                // 再次设置为sold_out
                setState(SkuItemState.SOLD_OUT);
            } else {
                // 设置其他状态
                setState(SkuItemState.SELECT);
                // 更换编辑状态
                setState(paramSku.isEditStatus ? SkuItemState.EDIT : SkuItemState.DETAULT);
            }
        } else {
            // setState is not called here, so the state views keep what an earlier bind left.
            discountTag.setVisibility(View.GONE);
            if (getChildAt(0) != null) {
                getChildAt(0).setBackgroundColor(resources.getColor(R.color.white));
            }
        }
        cancelCountdown();
        // 先尝试设置限时抢购
        if (paramSku.limitDiscount != null) {
            // Times are in seconds, hence the clock divided by 1000. A start 90 seconds away gives
            // countDown 90 and a post delayed by 90000 ms; a start already passed gives zero or
            // less and starts the countdown now.
            long countDown = paramSku.limitDiscount.targetStartTime - System.currentTimeMillis() / 1000;
            if (countDown <= 0) {
                // 已经开始
                startCountdown(paramSku, false);
            } else {
                limitDiscountView.setVisibility(View.GONE);
                titleText.postDelayed(new SkuApplyRunnable(this, paramSku), countDown * 1000);
            }
        } else {
            limitDiscountView.setVisibility(View.GONE);
        }

        // Statuses 1 and 32 share one text. Any other positive value not listed makes the label
        // visible without changing its text or color.
        if (paramSku.refundStatus > 0) {
            refundText.setVisibility(View.VISIBLE);
            switch (paramSku.refundStatus) {
                case 1:
                case 32:
                    refundText.setText(R.string.reapply_auditing);
                    refundText.setTextColor(resources.getColor(R.color.common_orange));
                    if (showRefundBackground) {
                        refundText.setBackgroundResource(R.drawable.round_orange_tag);
                    }
                    break;
                case 2:
                    refundText.setText(R.string.reapply);
                    refundText.setTextColor(resources.getColor(R.color.common_orange));
                    if (showRefundBackground) {
                        refundText.setBackgroundResource(R.drawable.round_orange_tag);
                    }
                    break;
                case 4:
                    refundText.setText(R.string.reapply_confirming);
                    refundText.setTextColor(resources.getColor(R.color.common_orange));
                    if (showRefundBackground) {
                        refundText.setBackgroundResource(R.drawable.round_orange_tag);
                    }
                    break;
                case 8:
                    refundText.setText(R.string.refunding);
                    refundText.setTextColor(resources.getColor(R.color.common_green));
                    if (showRefundBackground) {
                        refundText.setBackgroundResource(R.drawable.round_green_tag);
                    }
                    break;
                case 16:
                    refundText.setText(R.string.refunded);
                    refundText.setTextColor(resources.getColor(R.color.common_green));
                    if (showRefundBackground) {
                        refundText.setBackgroundResource(R.drawable.round_green_tag);
                    }
                    break;
                default:
                    break;
            }
            // Padding is set in both branches, so a label that had tag padding from an earlier
            // bind loses it.
            if (showRefundBackground) {
                refundText.setPadding(itemPadding, 0, itemPadding, 0);
            } else {
                refundText.setPadding(0, 0, 0, 0);
            }
        } else {
            refundText.setVisibility(View.GONE);
        }
        selectIcon.setImageResource(selectedSku.mHasSelected ? R.drawable.cart_selected : R.drawable.icon_cart_uncheck);

        // Runs last because it measures the text just placed in discountTag and refundText.
        adjustNameWidth(paramSku, paramBoolean, paramInt1);
    }

    /**
     * 校正商品名称的宽度
     */
    private void adjustNameWidth(OrderSKU paramSku, boolean paramBoolean, int paramInt1) {
        // Caps the title at the screen width minus 130dp, minus each visible tag's text width plus
        // 8dp, minus 5dp more. For example, if 130dp, 8dp and 5dp are 390, 24 and 15 pixels on a
        // 1080-pixel screen and only a 100-pixel refund label shows, the cap is 690 - 124 - 15 =
        // 551.
        int nameWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(130);
        float userTagWidth = TextUtils.isEmpty(paramSku.userTag) ? 0 : userTagText.getTagWidth() + ScreenUtils.dpToPx(8);
        // Nonzero only when paramBoolean is true and the SKU is neither buyable nor paramInt1
        // above 1, the same case in which bind() shows discountTag.
        float discountTagWidth = paramBoolean && (paramSku.canBuy || paramInt1 > 1 ? 0 : 1) != 0 ? discountTag.getPaint().measureText(
                discountTag.getText().toString())
                + ScreenUtils.dpToPx(8) : 0;
        float refundWidth = paramSku.refundStatus > 0 ? refundText.getPaint().measureText(refundText.getText().toString()) + ScreenUtils.dpToPx(8) : 0;
        int maxWidth = (int) (nameWidth - userTagWidth - refundWidth - discountTagWidth - ScreenUtils.dpToPx(5));
        titleText.setMaxWidth(maxWidth);
    }

    /**
     * 显示提示文案
     * 
     * @param sku
     * @param tagNumType
     *            系列品角标类型
     * @param showTag
     *            是否显示角标
     * @param tagNum
     *            角标的值
     */
    private void bindTips(OrderSKU sku, int tagNumType, boolean showTag, int tagNum) {
        // 角标控制
        tagView.setVisibility(View.GONE);
        // One tip is picked by priority: the series badge when showTag is true, then overseas
        // shopping, then future goods, else both tips hide. tagView shows only when showTag is
        // true and tagNumType is positive.
        if (showTag) {
            if (tagNumType > 0) {
                tagView.setVisibility(View.VISIBLE);
            }
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(context.getString(R.string.styleNum, tagNum));
            tipText.setBackgroundResource(R.color.tip_orange);
        } else if (sku.isOverseasShopping) {// 跨境
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.overseas);
            tipText.setBackgroundResource(R.color.tip_brown);
            tipSubText.setText(sku.overseasShoppingShippingTip);
            tipSubText.setVisibility(TextUtils.isEmpty(sku.overseasShoppingShippingTip) ? View.GONE : View.VISIBLE);
        } else if (sku.futureGoods) {// 期货
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.future_tips);
            tipText.setBackgroundResource(R.color.tip_orange);
            if (!TextUtils.isEmpty(sku.futureGoodsShippingTip)) {
                tipSubText.setText(sku.futureGoodsShippingTip);
                tipSubText.setVisibility(View.VISIBLE);
            } else {
                tipSubText.setVisibility(View.GONE);
            }
        } else {
            tipText.setVisibility(View.GONE);
            tipSubText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置限时抢购的显示
     */
    void startCountdown(OrderSKU paramSku, boolean paramBoolean) {
        // The block shows only while the end time is ahead; countDown is the remaining seconds, so
        // 3600 starts a 3600000 ms timer ticking each second. With paramBoolean true the bound
        // SKU's own price is replaced by the sale price and redrawn.
        long countDown = paramSku.limitDiscount.targetEndTime - System.currentTimeMillis() / 1000;
        if (countDown > 0) {
            limitDiscountView.setVisibility(View.VISIBLE);
            countdownText.start(DateUtils.splitDurationDhms(countDown), 1);
            if (paramBoolean) {
                paramSku.price = paramSku.limitDiscount.price;
                priceText.setText(resources.getString(R.string.price_format, paramSku.price));
            }
            if ((paramSku.originalPrice != 0) && (paramSku.price != paramSku.originalPrice)) {
                // Price over original price times 10, rounded to one decimal, with a trailing .0
                // cut: a ratio of 0.8 gives 8.0, shown as 8. Skipped when originalPrice is 0,
                // which keeps the division away from zero.
                String format = StringUtils.roundDecimal((paramSku.price / paramSku.originalPrice * 10), 1);
                if (format.contains(".0")) {
                    format = format.substring(0, format.length() - 2);
                }
                discountRateText.setText(resources.getString(R.string.discount, format));
            }
            countdownTimer = new SkuCountDownTimer(this, countDown * 1000, 1000);
            countdownTimer.start();
        } else {
            limitDiscountView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the whole row clickable; the string is handed to SkuDetailClickListener together with
     * this view.
     */
    public void setOnItemClick(String paramString) {
        setOnClickListener(new SkuDetailClickListener(this, paramString));
    }

    public void setDividerBackground(int paramInt) {
        dividerView.setBackgroundResource(paramInt);
        dividerView.setVisibility(VISIBLE);
    }

    /**
     * Does nothing when no timer is held; clearing the field leaves room for the next
     * startCountdown().
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

}
