/*
 * Renders one cart row for a single OrderSKU and keeps that object in step with what the user does
 * on the row. bind stores the SKU and fills the read-mode texts and counter through bindSkuInfo,
 * and the edit-mode counter through bindEditContent. It then sets up the time-limited discount
 * countdown, the price forecast line and the selection icon. setDisplayState switches between the
 * read layout and the edit layout and records the mode in sku.isEditStatus, which bindSkuInfo
 * reads back on every rebind. Edits go to updateSku, which asks CartController to update the cart
 * only when the SKU id or count changed, and toggleSelect reports selection changes to the hosting
 * CYZSCartActivity.
 */
package com.dralalio.app.android.ui.page.cart;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.utils.AppUtils;
import com.dralalio.app.android.utils.DisplayUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.OnCountChangeListener;
import com.dralalio.app.android.widget.ShapeTextView;
import com.dralalio.app.android.widget.TimeTextView;

public class CartSkuItemView extends LinearLayout {

    /**
     * Read-mode container; every concrete state in setDisplayState makes exactly one of this and
     * editLay visible and sets the other to GONE.
     */
    private View showTextLay;
    private View editLay;
    CYZSDraweeView goodsImage;

    private TextView goodsName, goodsStyle, goodsSize, goodsPrice, goodsOriginPrice, preSellTips;
    private TextView preSellDaysTxt, timeLimitDiscount, priceForecastContent, goodsEditContent;
    private ImageView paySelection;
    TimeTextView timeLimit;
    /**
     * goodsCounter sits in the read layout and sizeCounter in the edit layout; bindSkuInfo and
     * bindEditContent each load buy limit, stock and count into their own counter.
     */
    private GoodCounter goodsCounter, sizeCounter;
    private ShapeTextView skuStatus;
    View timeLimitLay;
    private View priceForecastLay, goodsContentLay, skuLine;
    /**
     * At most one limit-discount timer per row: startLimitCountdown cancels the old one before
     * replacing it, and cancelCountdown clears it to null.
     */
    private CountDownTimer countDownTimer;
    private LayoutInflater inflater;
    Context context;
    Resources resources;
    /**
     * SKU set by bind and null until then; setDisplayState, loadGoodsCard, toggleSelect and
     * updateSku all dereference it, so bind must run first. The row writes back into this object:
     * isEditStatus, the selection flag, and price when a discount starts with a price update.
     */
    OrderSKU sku;
    /**
     * Created on first use by showGoodsCardDialog and reused for later shows from this row.
     */
    com.dralalio.app.android.ui.dialog.GoodsCardDialog goodsCardDialog;
    boolean isEditing = false; // 是否是编辑状态

    public CartSkuItemView(Context context) {
        super(context);
        initView(context);
    }

    public CartSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public CartSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor ends here. Inflating into this view must come before findViews, since
     * findViewById only finds inflated children, and bindListeners must follow findViews because
     * it uses the counters and goodsContentLay.
     */
    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.cart_sku_item_lay, this);
        findViews();
        setLineVisible(false);// 默认隐藏分割线，外部需要时 再设置为true
        bindListeners();
    }

    /**
     * 绑定控件
     */
    private void findViews() {
        paySelection = (ImageView) findViewById(R.id.pay_selection);
        showTextLay = findViewById(R.id.show_text_lay);
        goodsImage = (CYZSDraweeView) findViewById(R.id.goods_img);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsStyle = (TextView) findViewById(R.id.goods_style);
        goodsSize = (TextView) findViewById(R.id.goods_size);
        goodsPrice = (TextView) findViewById(R.id.goods_price);
        goodsOriginPrice = (TextView) findViewById(R.id.goods_origin_price);
        goodsCounter = (GoodCounter) findViewById(R.id.outer_goodCounter);
        skuStatus = (ShapeTextView) findViewById(R.id.sku_status);
        preSellTips = (TextView) findViewById(R.id.pre_sell_tips);
        preSellDaysTxt = (TextView) findViewById(R.id.pre_sell_days_txt);
        timeLimitLay = findViewById(R.id.time_limit_lay);
        timeLimitDiscount = (TextView) findViewById(R.id.time_limit_discount);
        timeLimit = (TimeTextView) findViewById(R.id.time_limit);
        editLay = findViewById(R.id.edit_lay);
        sizeCounter = (GoodCounter) findViewById(R.id.goods_size_goodCounter);
        goodsEditContent = (TextView) findViewById(R.id.goods_edit_content);
        goodsContentLay = findViewById(R.id.goods_content_lay);
        // Both button dimensions of the edit-layout counter are 35 dp converted to pixels.
        sizeCounter.setButtonSize(DisplayUtils.dpToPx(35.0F), DisplayUtils.dpToPx(35.0F), 1);
        priceForecastLay = findViewById(R.id.price_porecast_lay);
        priceForecastContent = (TextView) findViewById(R.id.price_porecast_content);
        // Applied once at setup; later binds only change the text, so the strike-through stays.
        AppUtils.setStrikeThrough(goodsOriginPrice);
        skuLine = findViewById(R.id.cart_sku_line);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Each counter gets its own listener object, both holding a reference to this row.
        sizeCounter.setOnCountChangeListener(createCounterListener());
        goodsCounter.setOnCountChangeListener(createCounterListener());
        goodsContentLay.setOnClickListener(new SkuContentClickListener(this));
    }

    private OnCountChangeListener createCounterListener() {
        return new SkuCountChangeListener(this);
    }

    /**
     * 编辑之后 更新当前sku
     */
    private void updateSku(OrderSKU newSku) {
        // A null newSku means the edit failed: a toast is shown and both layouts are rebuilt from
        // the unchanged stored sku, undoing what the user changed on screen.
        if (newSku == null) {
            AppUtils.showToast("编辑异常");
            bindEditContent(sku);// 重新绑定旧数据
            bindSkuInfo(sku);// 更新界面
        } else {
            // A request goes out only when the SKU id or count differs; stored id A count 1 with
            // new id A count 2 sends newSku.goodsId, A as new id, A as old id and count 2, while
            // the same id and count sends nothing. The stored sku is not replaced here; the
            // callback is handed newSku.
            if (!TextUtils.equals(sku.skuId, newSku.skuId) || newSku.count != sku.count) {
                CartController.getInstance(getContext()).updateCartSku(newSku.goodsId, newSku.skuId, sku.skuId, newSku.count, new SkuUpdateCallback(this, newSku));
            }
        }
    }

    /**
     * 拷贝sku
     */
    private OrderSKU copySku(OrderSKU target, OrderSKU source) {
        // With a null source, target is ignored and a new empty OrderSKU is returned. Otherwise
        // target, or a new object if it is null, receives the listed fields and fields not listed
        // keep their values; canBuy is recomputed rather than copied.
        if (source == null) {
            target = new OrderSKU();
        } else {
            if (target == null)
                target = new OrderSKU();
            target.goodsId = source.goodsId;
            target.skuId = source.skuId;
            target.color = source.color;
            target.size = source.size;
            target.stock = source.stock;
            target.price = source.price;
            target.originalPrice = source.originalPrice;
            target.image = source.image;
            target.count = source.count;
            target.isSoldOut = source.isSoldOut;
            // Buyable only if not sold out and the count fits the stock: count 3 with stock 2
            // gives false, count 2 with stock 2 gives true.
            target.canBuy = !source.isSoldOut && source.count <= source.stock;
        }
        return target;
    }

    /**
     * 加载服饰卡片
     */
    final void loadGoodsCard() {
        // A cached goodsCard is shown at once; otherwise it is requested from GoodsController and
        // GoodsCardCallback receives this row.
        if (sku.goodsCard == null) {
            com.dralalio.app.android.controller.GoodsController.getInstance(getContext()).loadGoodsCard(sku.goodsId, new GoodsCardCallback(this));
        } else {
            showGoodsCardDialog();
        }
    }

    /**
     * 显示服饰卡片
     */
    final void showGoodsCardDialog() {
        // Covers a load that left goodsCard null: only a toast is shown.
        if (sku.goodsCard == null) {
            AppUtils.showToast(getContext().getString(R.string.network_not_connect));
            return;
        }
        // Built once with detail hidden; mode, card, count and confirm listener are reset on every
        // show so they match the current sku.
        if (goodsCardDialog == null) {
            goodsCardDialog = new com.dralalio.app.android.ui.dialog.GoodsCardDialog();
            goodsCardDialog.setShowDetail(false);
        }
        goodsCardDialog.setMode(1);
        goodsCardDialog.setGoodsCard(sku.goodsCard);
        goodsCardDialog.setCount(sku.count);
        goodsCardDialog.setOnConfirmListener(new GoodsCardConfirmListener(this));
        // Skips showing while the dialog is already added, visible or being removed.
        if (!goodsCardDialog.isAdded() && !goodsCardDialog.isVisible() && !goodsCardDialog.isRemoving()) {
            // The view's context must be a CYZSCartActivity, otherwise this cast throws
            // ClassCastException.
            FragmentTransaction ft = ((CYZSCartActivity) getContext()).getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            goodsCardDialog.show(ft, "cartShopClick");
        }
    }

    /**
     * 设置显示状态
     */
    public void setDisplayState(SkuDisplayState state) {
        // EDIT and DETAULT only choose a concrete state and recurse once, checking sold out first,
        // then count over stock, then falling back to the selectable state. A SKU not sold out
        // with count 3 and stock 2 resolves DETAULT to STOCK_OUT and EDIT to EDIT_STOCK_OUT.
        // Concrete states set sku.isEditStatus true for the EDIT_ ones and false for the rest.
        switch (state) {
            case EDIT:
                if (sku.isSoldOut) {
                    setDisplayState(SkuDisplayState.EDIT_SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    setDisplayState(SkuDisplayState.EDIT_STOCK_OUT);
                } else {
                    setDisplayState(SkuDisplayState.EDIT_SELECT);
                }
                break;
            case DETAULT:
                if (sku.isSoldOut) {
                    setDisplayState(SkuDisplayState.SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    setDisplayState(SkuDisplayState.STOCK_OUT);
                } else {
                    setDisplayState(SkuDisplayState.SELECT);
                }
                break;
            case SOLD_OUT:
                showTextLay.setVisibility(View.VISIBLE);
                editLay.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the selection button's space in the layout.
                paySelection.setVisibility(View.INVISIBLE);
                goodsCounter.setVisibility(View.GONE);
                skuStatus.setVisibility(View.VISIBLE);
                skuStatus.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                skuStatus.setText(R.string.goods_has_sold_out);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                sku.isEditStatus = false;
                break;
            case STOCK_OUT:
                showTextLay.setVisibility(View.VISIBLE);
                editLay.setVisibility(View.GONE);
                paySelection.setVisibility(View.INVISIBLE);
                goodsCounter.setVisibility(View.VISIBLE);
                skuStatus.setVisibility(View.VISIBLE);
                skuStatus.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                skuStatus.setText(R.string.no_enough_goods);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = false;
                break;
            case SELECT:
                showTextLay.setVisibility(View.VISIBLE);
                editLay.setVisibility(View.GONE);
                paySelection.setVisibility(View.VISIBLE);
                goodsCounter.setVisibility(View.VISIBLE);
                LogUtil.debug("cart stock:" + sku.stock + ",name:" + sku.name);
                // Low-stock badge below 5: stock 4 shows it, stock 5 hides it.
                if (sku.stock < 5) {
                    skuStatus.setFillColor(resources.getColor(R.color.cyzs_purple_C79AF2));
                    skuStatus.setText(R.string.sku_stock_small);
                    skuStatus.setVisibility(View.VISIBLE);
                } else {
                    skuStatus.setVisibility(View.GONE);
                }
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = false;
                break;
            // This case leaves goodsCounter visibility as the previous state left it.
            case EDIT_SELECT:
                showTextLay.setVisibility(View.GONE);
                editLay.setVisibility(View.VISIBLE);
                paySelection.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;
            // Makes the same view changes as EDIT_SELECT; the stock shortfall only decides which
            // case runs.
            case EDIT_STOCK_OUT:
                showTextLay.setVisibility(View.GONE);
                editLay.setVisibility(View.VISIBLE);
                paySelection.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;
            // Unlike the other edit states this shows the read layout with the sold-out badge and
            // no counter, yet keeps the selection button visible; isEditStatus stays true so a
            // rebind resolves through EDIT again.
            case EDIT_SOLD_OUT:
                showTextLay.setVisibility(View.VISIBLE);
                editLay.setVisibility(View.GONE);
                goodsCounter.setVisibility(View.GONE);
                paySelection.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                skuStatus.setVisibility(View.VISIBLE);
                skuStatus.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                skuStatus.setText(R.string.goods_has_sold_out);
                sku.isEditStatus = true;
                break;
        }
    }

    /**
     * 绑定编辑信息
     */
    public void bindEditContent(OrderSKU sku) {
        // Fills the edit layout from its argument rather than the field, which lets updateSku pass
        // the stored sku to restore it; colour and size go into one formatted string.
        goodsEditContent.setText(resources.getString(R.string.goods_content, sku.color, sku.size));
        sizeCounter.setBuyLimit(sku.goodsBuyLimit);
        sizeCounter.setStock(sku.stock);
        sizeCounter.setCount(sku.count);
    }

    /**
     * 绑定sku信息
     */
    final void bindSkuInfo(OrderSKU sku) {
        goodsName.setText(sku.name);
        goodsStyle.setText(resources.getString(R.string.goods_style, sku.color));
        goodsSize.setText(resources.getString(R.string.goods_size, sku.size));
        // Both prices go through StringUtils.formatFixed with 2 places and the good_price
        // template.
        String priceStr = StringUtils.formatFixed(sku.price, 2);
        String originPriceStr = StringUtils.formatFixed(sku.originalPrice, 2);
        goodsPrice.setText(resources.getString(R.string.good_price, priceStr));
        goodsOriginPrice.setText(resources.getString(R.string.good_price, originPriceStr));
        goodsCounter.setBuyLimit(sku.goodsBuyLimit);
        goodsCounter.setStock(sku.stock);
        goodsCounter.setCount(sku.count);

        // bind sets isEditStatus just before this call, and setDisplayState then rewrites it from
        // the concrete state it reaches.
        if (sku.isEditStatus) {
            setDisplayState(SkuDisplayState.EDIT);
        } else {
            setDisplayState(SkuDisplayState.DETAULT);
        }
    }

    /**
     * 绑定数据
     *
     * @param isEdit 是否是编辑状态
     */
    public void bind(OrderSKU sku, boolean isEdit) {
        // The field and edit flag are set first because bindSkuInfo reads isEditStatus to choose
        // the layout.
        this.sku = sku;
        this.sku.isEditStatus = isEdit;
        updatePreSellTips(sku);

        // With no image URL no load is started.
        if (!TextUtils.isEmpty(sku.image)) {
            AppUtils.loadImage(sku.image, goodsImage, null);
        }

        bindSkuInfo(sku);
        bindEditContent(sku);
        // Stops any countdown from an earlier bind before this sku's discount is set up.
        cancelCountdown();

        if (sku.limitDiscount != null) {
            // Discount times are in seconds since the epoch, hence currentTimeMillis divided by
            // 1000. A start 100 s ahead hides the countdown and posts LimitDiscountStartTask on
            // goodsName after 100000 ms; a start now or earlier begins the countdown at once
            // without changing the price.
            long seconds = sku.limitDiscount.targetStartTime - System.currentTimeMillis() / 1000;
            if (seconds <= 0) {// 活动已开始
                startLimitCountdown(sku, false);
            } else {// 活动未开始
                timeLimitLay.setVisibility(View.GONE);
                goodsName.postDelayed(new LimitDiscountStartTask(this, sku), seconds * 1000);
            }
        } else {
            timeLimitLay.setVisibility(View.GONE);
        }

        // A non-null priceForecast shows the forecast row with its text and optional colours.
        if (sku.priceForecast != null) {
            priceForecastLay.setVisibility(View.VISIBLE);
            setPriceForecast(sku.priceForecast.content, sku.priceForecast.priceColor, sku.priceForecast.contentColor);
        } else {
            priceForecastLay.setVisibility(View.GONE);
        }

        // The icon follows the sku's own selection flag.
        paySelection.setImageResource(this.sku.isHasSelect() ? R.drawable.red_pay_selected : R.drawable.pay_normal);
    }

    /**
     * Overseas shopping takes precedence over pre-sale; each branch sets the visibility of both
     * the badge and the shipping-tip text.
     */
    private void updatePreSellTips(OrderSKU sku) {
        if (sku.isOverseasShopping) { // 是否海淘
            preSellTips.setVisibility(View.VISIBLE);
            preSellTips.setText(R.string.overseas_hopping);
            preSellTips.setBackgroundResource(R.color.cyzs_purple_8A5899_80);
            preSellDaysTxt.setText(sku.overseasShoppingShippingTip);
            preSellDaysTxt.setVisibility(TextUtils.isEmpty(sku.overseasShoppingShippingTip) ? View.GONE : View.VISIBLE);
        } else if (sku.futureGoods) {// 是否是预售商品
            preSellTips.setVisibility(View.VISIBLE);
            preSellTips.setText(R.string.pre_sell);
            preSellTips.setBackgroundResource(R.color.cyzs_gray_333333_80);
            if (!TextUtils.isEmpty(sku.futureGoodsShippingTip)) {
                preSellDaysTxt.setText(sku.futureGoodsShippingTip);
                preSellDaysTxt.setVisibility(View.VISIBLE);
            } else {
                preSellDaysTxt.setVisibility(View.GONE);
            }
        } else {
            preSellTips.setVisibility(View.GONE);
            preSellDaysTxt.setVisibility(View.GONE);
        }
    }

    /**
     * 设置价格预测信息，"{" 与 "}" 之间的文字用价格颜色显示
     */
    private void setPriceForecast(String priceStr, String priceColorStr, String tipColorStr) {
        // Colours default to the purple resource for the price and white for the rest; a string
        // that Color.parseColor rejects leaves the default in place.
        int priceColor = resources.getColor(R.color.cyzs_purple_D075EA);
        int tipColor = Color.WHITE;
        if (!TextUtils.isEmpty(tipColorStr)) {
            try {
                tipColor = Color.parseColor(tipColorStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(priceColorStr)) {
            try {
                priceColor = Color.parseColor(priceColorStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        priceForecastContent.setTextColor(tipColor);
        // Only the first '{' and first '}' mark the price, while every brace is removed from the
        // shown text; the span ends at priceEnd - 1 because the '{' before it is removed. Example:
        // "Drop to {99} soon" has '{' at 8 and '}' at 11, shows "Drop to 99 soon" and colours
        // indices 8 up to 10, the "99".
        int priceStart = priceStr.indexOf("{");
        int priceEnd = priceStr.indexOf("}");
        String content = priceStr.replaceAll("\\{", "");
        content = content.replaceAll("\\}", "");

        // Falls back to the raw text, braces included, when a marker is missing, '}' comes before
        // '{', or nothing lies between them as in "{}".
        if (priceStart >= 0 && priceEnd - 1 > 0 && (priceEnd - 1 > priceStart) && priceStart < content.length() && priceEnd - 1 <= content.length()) {
            SpannableStringBuilder msp = new SpannableStringBuilder(content);
            msp.setSpan(new ForegroundColorSpan(priceColor), priceStart, priceEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceForecastContent.setText(msp);
        } else {
            priceForecastContent.setText(priceStr);
        }
    }

    /**
     * 限时购开始倒计时
     */
    final void startLimitCountdown(OrderSKU sku, boolean isUpdatePrice) {
        // Remaining seconds until targetEndTime; a discount already ended just hides the countdown
        // row.
        long seconds = sku.limitDiscount.targetEndTime - System.currentTimeMillis() / 1000;
        if (seconds > 0) {
            timeLimitLay.setVisibility(View.VISIBLE);
            timeLimit.start(DateUtils.splitDurationDhms(seconds), 1);
            // When true, price switches to the discount price and is reformatted; bind passes
            // false.
            if (isUpdatePrice) {
                sku.price = sku.limitDiscount.price;
                goodsPrice.setText(resources.getString(R.string.good_price, StringUtils.formatFixed(sku.price, 2)));
            }
            // The discount label changes only when an original price exists and differs from the
            // current price, otherwise the earlier text stays. The rate is price / original × 10
            // rounded to one decimal, so 79 of 100 gives 7.9.
            if (sku.originalPrice != 0 && sku.price != sku.originalPrice) {
                String priceDiscout = StringUtils.roundDecimal(sku.price / sku.originalPrice * 10.0, 1);
                // A whole rate such as "8.0" loses its last two characters and shows as "8".
                if (priceDiscout.contains(".0")) {
                    priceDiscout = priceDiscout.substring(0, priceDiscout.length() - 2);
                }
                timeLimitDiscount.setText(resources.getString(R.string.time_limit_discount, priceDiscout));
            }

            // Cancelling first keeps two timers from ticking for the same row.
            if (countDownTimer != null) countDownTimer.cancel();

            // 倒计时
            countDownTimer = new LimitDiscountTimer(this, seconds * 1000, 1000);
            countDownTimer.start();
        } else {
            timeLimitLay.setVisibility(View.GONE);
        }

    }

    /**
     * 修改选中状态
     *
     * @param hasSelect 是否已经选择
     */
    public double toggleSelect(boolean hasSelect) {
        double price = 0.0;
        // Returns the signed change this row makes to the caller's selected total. A row that
        // cannot be bought outside edit mode returns 0 and changes nothing; otherwise icon and
        // flag are updated, the activity is told, and price × count is returned, so price 25.5
        // with count 2 gives 51.0 on select and -51.0 on deselect.
        if (!sku.canBuy && !sku.isEditStatus) {
            return price;
        }

        // 改变显示状态
        this.paySelection.setImageResource(hasSelect ? R.drawable.red_pay_selected : R.drawable.pay_normal);
        // 修改数据状态
        sku.setHasSelect(hasSelect);

        // 特别注意 这里是SKU的上下文
        ((CYZSCartActivity) context).onSkuSelectChanged(sku);

        // 修改价格
        if (hasSelect) {
            price = sku.price * sku.count;
        } else {
            price = -sku.price * sku.count;
        }

        return price;
    }

    /**
     * 设置分割线是否可见
     */
    public void setLineVisible(boolean visible) {
        // INVISIBLE keeps the divider's space, so the row height stays the same either way.
        if (visible) {
            skuLine.setVisibility(View.VISIBLE);
        } else {
            skuLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取选择按钮
     */
    public View getPaySelection() {
        return paySelection;
    }

    /**
     * 获取服饰图片View
     */
    public View getGoodsImage() {
        return goodsImage;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Setting the field to null makes repeated calls, such as the one in every bind, do
        // nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Field initializer: created after the superclass constructor returns and before initView
     * runs, holding a reference to this row.
     */
    Handler handler = new SkuItemHandler(this);


}
