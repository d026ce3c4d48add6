/*
 * Renders one SKU row in the cart and keeps it in step with the OrderSKU it is bound to. bindSku
 * is the entry point: it stores the SKU, sets tags and image, fills the texts through bindSkuInfo
 * and the counter through updateCounter, then arms the limited-discount countdown and the
 * price-forecast line. applyState switches the row between browse and edit layouts, turning the
 * generic DETAULT and EDIT states into sold-out, stock-out or selectable variants from the
 * sold-out flag, count and stock. Edits start from the counter's listener and the counter-area
 * click, which opens the goods-shop dialog; changeCount sends a changed SKU or count to
 * CartController. The OrderSKU is mutated in place, so isEditStatus, price and selection written
 * here are visible to whoever else holds it.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.GoodsShopDialog;
import com.dralalio.app.android.ui.page.cart.CartCallback;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CounterChangeCallback;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.TimeTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class CartSkuItemView extends LinearLayout {

    /**
     * Receives onSkuChanged after a selection toggle; only the (Context, CartCallback) constructor
     * sets it, and the two XML constructors leave it unset.
     */
    CartCallback callback;
    /**
     * The bound row data, set by bindSku and read by most methods, so bindSku must run before
     * applyState, toggleSelect, changeCount or requestGoodsCard.
     */
    OrderSKU sku;
    Context context;
    Resources resources;
    boolean pendingUpdate = false;
    GoodsShopDialog goodsShopDialog;
    Handler handler = new CartSkuItemHandler(this);

    private View selectArea;
    private View editArea;
    private ImageView selectIcon;

    private GoodCounter counter;
    CYZSDraweeView image;
    private TextView nameText;
    private TextView colorText;
    private TextView sizeText;
    private TextView priceText;
    private TextView discountText;
    private TextView deliveryText;
    private TextView countText;
    private ShapeTextView futureTag;
    private ShapeTextView overseasTag;
    private TextView lowStockText;
    private TextView shippingTipText;
    private TextView specText;
    private TextView stockOutText;
    private ShapeTextView soldOutButton;
    private View divider;

    private View counterClickArea;
    TimeTextView limitTimer;
    View limitLayout;

    private LayoutInflater inflater;
    private View priceForecastLayout;
    private TextView priceForecastText;
    /**
     * Timer for the active limited discount; at most one runs, because startLimitCountdown cancels
     * the old one and cancelCountdown clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pending DelayedSkuRefresh posted on nameText to run when the discount starts; it is kept so
     * cancelCountdown can remove it from that same view.
     */
    private Runnable delayedRefresh;

    public CartSkuItemView(Context context, CartCallback listener) {
        super(context);
        this.callback = listener;
        this.init(context);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public CartSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }


    /**
     * Shared by all constructors: it caches the context, inflater and resources, and inflates
     * cart_sku_item_lay into this vertical layout. findViews must run before bindListeners, which
     * uses the counter and counterClickArea found there.
     */
    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();

        setOrientation(VERTICAL);
        inflater.inflate(R.layout.cart_sku_item_lay, this);
        findViews();
        setDividerVisible(true);
        bindListeners();
    }



    private void findViews() {
        selectIcon = (ImageView) findViewById(R.id.v_cart_sku_selected);
        selectArea = findViewById(R.id.v_cart_skuitem_select_area);
        image = (CYZSDraweeView) findViewById(R.id.v_cart_sku_image);
        nameText = (TextView) findViewById(R.id.tv_goods_name);
        colorText = (TextView) findViewById(R.id.tv_goods_color);
        sizeText = (TextView) findViewById(R.id.tv_goods_size);
        priceText = (TextView) findViewById(R.id.tv_goods_price);
        deliveryText = (TextView) findViewById(R.id.tv_goods_delivery);
        soldOutButton = (ShapeTextView) findViewById(R.id.tv_sold_out);
        stockOutText = (TextView) findViewById(R.id.tv_goods_stock_out);
        futureTag = (ShapeTextView) findViewById(R.id.v_cart_sku_future_tag);
        lowStockText = (TextView) findViewById(R.id.v_cart_sku_low_stock_tag);
        shippingTipText = (TextView) findViewById(R.id.v_cart_sku_shipping_tip);
        overseasTag = (ShapeTextView) findViewById(R.id.v_cart_sku_os_tag);
        countText = (TextView) findViewById(R.id.tv_goods_count);

        limitLayout = findViewById(R.id.v_cart_sku_countdown);
        discountText = (TextView) findViewById(R.id.tv_discount_prefix);
        limitTimer = (TimeTextView) findViewById(R.id.tv_cart_item_timer);

        editArea = findViewById(R.id.rl_goods_info_area);
        counter = (GoodCounter) findViewById(R.id.cc_cart_sku_gc);
        specText = (TextView) findViewById(R.id.tv_goods_spec);
        counterClickArea = findViewById(R.id.cl_cart_sku_counter_area);
        counter.setItemLayoutParams(ScreenUtils.dpToPx(35f), ScreenUtils.dpToPx(35f), 1);

        priceForecastLayout = findViewById(R.id.v_cart_sku_price_forecast_layout);
        priceForecastText = (TextView) findViewById(R.id.v_cart_sku_price_forecast_text);

        ImageLoadUtils.setStrikeThrough(deliveryText);
        divider = findViewById(R.id.v_cart_sku_divider);
    }

    /**
     * Counter changes go to a new SkuCountValidator bound to this view, and taps on the counter
     * area go to CartSkuClickListener, which calls requestGoodsCard.
     */
    private void bindListeners() {
        this.counter.setOnCountChangeListener(createCounterListener());
        this.counterClickArea.setOnClickListener(new CartSkuClickListener(this));
    }

    private CounterChangeCallback createCounterListener(){
        return new SkuCountValidator(this);
    }


    /**
     * A null newData means the edit failed: a toast is shown and the counter and texts are redrawn
     * from the current sku, so the row goes back to its previous values.
     */
    void changeCount(OrderSKU newData) {
        if (newData == null) {
            ImageLoadUtils.showToast("编辑异常");
            updateCounter(sku);
            this.bindSkuInfo(sku);
            return;
        }

        // editCartItem gets both the new skuId and the old sku.skuId; CartSkuUpdateCallback keeps
        // newData for the reply. E.g. the same skuId with count 2 to 2 sends nothing, while 2 to 3
        // sends one request.
        if (!TextUtils.equals(sku.skuId, newData.skuId) || newData.count != sku.count) {
            CartController.getInstance(getContext())
                    .editCartItem(newData.goodsId, newData.skuId, sku.skuId, newData.count, new CartSkuUpdateCallback(this, newData));
        }
    }



    /**
     * Copies the listed fields from data into target, creating target if null, and returns it;
     * fields not listed, such as name or limitDiscount, keep target's values. With null data a new
     * empty OrderSKU is returned and the passed target is left unchanged.
     */
    OrderSKU copySku(OrderSKU target, OrderSKU data) {
        if (data == null) {
            target = new OrderSKU();
        } else {
            if (target == null) {
                target = new OrderSKU();
            }
            target.goodsId = data.goodsId;
            target.skuId = data.skuId;
            target.color = data.color;
            target.size = data.size;
            target.stock = data.stock;
            target.price = data.price;
            target.originalPrice = data.originalPrice;
            target.image = data.image;
            target.count = data.count;
            target.isSoldOut = data.isSoldOut;

            // canBuy is recomputed, not copied: it needs a SKU that is not sold out and whose
            // count fits in stock, so count 3 with stock 3 is buyable and count 4 with stock 3 is
            // not.
            target.canBuy = (data.isSoldOut == false) && (data.count <= data.stock);
        }
        return target;
    }


    /**
     * While sku.goodsCard is null, each call fetches the SKU info through GoodsController with
     * CartGoodsCardCallback; once a card is on sku, the call goes straight to the dialog.
     */
    void requestGoodsCard() {
        if (sku.goodsCard == null) {
            GoodsController.getInstance(getContext()).getSkuInfo(sku.goodsId, new CartGoodsCardCallback(this));
        } else {
            showGoodsShopDialog();
        }
    }


    /**
     * Shows the GoodsShopDialog for this row, or a toast when there is no goods card. The dialog
     * is created once per view, with its counter turned off, and then reused; each show refreshes
     * its goods, the current quantity and a new SkuSelectListener.
     */
    void showGoodsShopDialog() {
        if (sku.goodsCard == null) {
            ImageLoadUtils.showToast(getContext().getString(2131231485));
        } else {
            if (goodsShopDialog == null) {
                goodsShopDialog = new GoodsShopDialog();
                goodsShopDialog.setShowCounter(false);
            }

            goodsShopDialog.setGoods(sku.goodsCard);
            goodsShopDialog.setQuantity(sku.count);
            goodsShopDialog.setSelectListener(new SkuSelectListener(this));

            // These checks stop a second show from committing a fragment that is already attached,
            // visible or being removed, which the fragment manager would reject as already added.
            if (!goodsShopDialog.isAdded() && !goodsShopDialog.isVisible() && !goodsShopDialog.isRemoving()) {
                // The view's context must be a BaseActivity, because the dialog needs its support
                // fragment manager; the fade transition is set before the transaction goes to
                // VdsAgent.showDialogFragment with tag cartShopClick.
                FragmentTransaction ft = ((BaseActivity) getContext()).getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                VdsAgent.showDialogFragment(goodsShopDialog,ft, "cartShopClick");
            }
        }
    }


    /**
     * Sets visibility and background for one row state and records on sku whether the row is in
     * edit mode. DETAULT and EDIT are not drawn themselves: they recurse once into a concrete
     * state, checking sold-out first and then count above stock. E.g. under EDIT, isSoldOut false
     * with count 4 and stock 3 gives EDIT_STOCK_OUT, and count 3 gives EDIT_SELECT.
     */
    public void applyState(CartSkuItemState paramState) {

        switch (paramState) {

            case DETAULT:

                if (sku.isSoldOut) {
                    applyState(CartSkuItemState.SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    applyState(CartSkuItemState.STOCK_OUT);
                } else {
                    applyState(CartSkuItemState.SELECT);
                }
                break;
            case EDIT:

                if (sku.isSoldOut) {
                    applyState(CartSkuItemState.EDIT_SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    applyState(CartSkuItemState.EDIT_STOCK_OUT);
                } else {
                    applyState(CartSkuItemState.EDIT_SELECT);
                }
                break;

            case SELECT:
                priceText.setVisibility(View.VISIBLE);
                deliveryText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                selectArea.setVisibility(View.VISIBLE);
                editArea.setVisibility(View.GONE);
                soldOutButton.setVisibility(View.GONE);
                stockOutText.setVisibility(View.GONE);
                selectIcon.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = false;
                break;

            // The select icon is INVISIBLE rather than GONE, so it still takes its space in the
            // row.
            case SOLD_OUT:
                priceText.setVisibility(View.GONE);
                deliveryText.setVisibility(View.GONE);
                countText.setVisibility(View.GONE);
                selectArea.setVisibility(View.VISIBLE);
                editArea.setVisibility(View.GONE);
                stockOutText.setVisibility(View.GONE);
                selectIcon.setVisibility(View.INVISIBLE);

                soldOutButton.setVisibility(View.VISIBLE);
                soldOutButton.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                soldOutButton.setText(2131231330);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                sku.isEditStatus = false;
                break;

            case STOCK_OUT:
                priceText.setVisibility(View.VISIBLE);
                deliveryText.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                selectArea.setVisibility(View.VISIBLE);
                editArea.setVisibility(View.GONE);
                soldOutButton.setVisibility(View.GONE);

                selectIcon.setVisibility(View.INVISIBLE);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                // The stock-out note appears only when count exceeds a positive stock, such as
                // count 5 with stock 2; with stock 0 it stays hidden, and updateTags shows its own
                // tag for that case.
                if (this.sku.stock > 0) {
                    stockOutText.setVisibility(View.VISIBLE);
                    stockOutText.setText(2131231501);
                } else {
                    stockOutText.setVisibility(View.GONE);
                }
                sku.isEditStatus = false;
                break;

            // EDIT_SELECT and EDIT_STOCK_OUT only swap the select and edit areas, the icon and the
            // background, and the two are drawn the same; price, count, sold-out and stock-out
            // views keep whatever visibility the previous state set.
            case EDIT_SELECT:
                selectArea.setVisibility(View.GONE);
                editArea.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;

            case EDIT_STOCK_OUT:
                selectArea.setVisibility(View.GONE);
                editArea.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;

            // Unlike the other edit states, a sold-out row keeps the select area and hides the
            // edit area, yet its select icon stays visible; toggleSelect accepts a non-buyable SKU
            // when isEditStatus is true.
            case EDIT_SOLD_OUT:
                priceText.setVisibility(View.GONE);
                deliveryText.setVisibility(View.GONE);
                countText.setVisibility(View.GONE);
                selectArea.setVisibility(View.VISIBLE);
                editArea.setVisibility(View.GONE);
                stockOutText.setVisibility(View.GONE);
                selectIcon.setVisibility(View.VISIBLE);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                soldOutButton.setVisibility(View.VISIBLE);
                soldOutButton.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                soldOutButton.setText(2131231330);
                sku.isEditStatus = true;
                break;
        }
    }


    /**
     * Pushes the SKU's buy limit, stock and count into the counter and formats its color and size
     * into specText; data must be non-null.
     */
    public void updateCounter(OrderSKU data) {
        specText.setText(resources.getString(2131231319, data.color, data.size));
        counter.setMaxCount(data.goodsBuyLimit);
        counter.setStockLimit(data.stock);
        counter.setCount(data.count);
    }

    /**
     * Fills name, color, size, price and count texts from data, then redraws the state from
     * data.isEditStatus. applyState reads the field sku, not data, so callers pass the bound SKU,
     * as bindSku and changeCount do.
     */
    final void bindSkuInfo(OrderSKU data) {
        nameText.setText(data.name);
        colorText.setText(resources.getString(2131231340, data.color));
        sizeText.setText(resources.getString(2131231337, data.size));

        String dataPrice = StringUtils.formatFixed(data.price, 2);
        String originalPrice=StringUtils.formatFixed(data.originalPrice,2);

        priceText.setText(resources.getString(2131231295, dataPrice));
        countText.setText(resources.getString(2131230984, data.count));


        if (data.isEditStatus) {
            applyState(CartSkuItemState.EDIT);
        } else {
            applyState(CartSkuItemState.DETAULT);
        }

    }


    public void bindSku(OrderSKU data, boolean forceEditState) {
        this.sku = data;
        // forceEditState overwrites whatever edit flag the OrderSKU carried, and bindSkuInfo reads
        // it next to choose EDIT or DETAULT.
        this.sku.isEditStatus = forceEditState;

        updateTags(data);

        // An empty image URL skips loading, so the image already in the view stays.
        if (!TextUtils.isEmpty(data.image)) {
            ImageLoadUtils.loadImageWithHolder(data.image, image, null);
        }

        this.bindSkuInfo(data);
        this.updateCounter(data);

        // Any timer or delayed refresh from an earlier bind is cancelled before new ones are set,
        // so a reused view never runs two.
        cancelCountdown();

        if (data.limitDiscount != null) {
            // Times are in seconds, since currentTimeMillis is divided by 1000 first. A discount
            // that has started (startLeft <= 0) counts down now; one that starts in 90 s hides the
            // timer and posts DelayedSkuRefresh after 90 * 1000 = 90000 ms.
            long startLeft = data.limitDiscount.targetStartTime - (System.currentTimeMillis() / 1000l);
            if (startLeft <= 0) {
                startLimitCountdown(data, false);
            } else {
                limitLayout.setVisibility(View.GONE);
                delayedRefresh = new DelayedSkuRefresh(this, data);
                nameText.postDelayed(delayedRefresh, startLeft * 1000);
            }
        } else {
            limitLayout.setVisibility(View.GONE);
        }


        // The forecast line shows whenever priceForecast is present; empty or bad colors fall back
        // to defaults in setPriceForecast.
        if (data.priceForecast != null) {
            priceForecastLayout.setVisibility(View.VISIBLE);
            String content = data.priceForecast.content;
            content = content.trim();
            String priceColor = data.priceForecast.priceColor;
            String contentColor = data.priceForecast.contentColor;
            setPriceForecast(content, priceColor, contentColor);
        } else {
            priceForecastLayout.setVisibility(View.GONE);
        }

        // Shows the stored selection on the icon without notifying the callback, unlike
        // toggleSelect.
        selectIcon.setImageResource(this.sku.isHasSelect() ? 2130838613 : 2130838511);
    }


    /**
     * Hides all four tags, then shows at most one by priority: stock 0, overseas, future goods,
     * then stock under 5. E.g. stock 3 with isOverseasShopping shows only the overseas tag and no
     * low-stock tag.
     */
    private void updateTags(OrderSKU data) {
        overseasTag.setVisibility(GONE);
        lowStockText.setVisibility(GONE);
        futureTag.setVisibility(GONE);
        shippingTipText.setVisibility(GONE);


        // Stock 0 wins over every other flag and reuses futureTag with a translucent black fill
        // instead of a separate view.
        if (data.stock == 0) {
            futureTag.setVisibility(View.VISIBLE);
            futureTag.setText(resources.getString(2131231871));
            futureTag.setFillColor(resources.getColor(R.color.black_transparent_50));
        } else if (data.isOverseasShopping) {
            overseasTag.setVisibility(View.VISIBLE);
            shippingTipText.setText(data.overseasShoppingShippingTip);
            shippingTipText.setVisibility(TextUtils.isEmpty(data.overseasShoppingShippingTip) ? GONE : VISIBLE);
        } else if (data.futureGoods) {
            futureTag.setVisibility(View.VISIBLE);
            futureTag.setText(2131231638);
            futureTag.setFillColor(resources.getColor(R.color.cyzs_purple_8A5899_70));

            if (!TextUtils.isEmpty(data.futureGoodsShippingTip)) {
                shippingTipText.setText(data.futureGoodsShippingTip);
                shippingTipText.setVisibility(VISIBLE);
            }
        } else if (data.stock < 5) {

            LogUtil.debug("cart stock:" + sku.stock + ",name:" + sku.name);
            lowStockText.setVisibility(View.VISIBLE);
            lowStockText.setText(2131231865);
        }

    }


    /**
     * Colors that are empty or fail to parse keep their defaults. For example, "Save {12.00} now"
     * becomes "Save 12.00 now": start is 5, end is 11 - 1 = 10, and the span [5,10) covers
     * "12.00". Only the first brace pair counts. Unmatched braces fall back to the raw text with
     * its braces.
     */
    private void setPriceForecast(String content, String priceColor, String contentColor) {
        // the part of content between "{" and "}" is drawn in the price color

        int priceColorValue = resources.getColor(R.color.cyzs_8a5899);
        int contentColorValue = Color.WHITE;

        // Each color is parsed on its own: a bad string is logged and only that color keeps its
        // default.
        if (!TextUtils.isEmpty(contentColor)) {
            try {
                contentColorValue = Color.parseColor(contentColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

        if (!TextUtils.isEmpty(priceColor)) {
            try {
                priceColorValue = Color.parseColor(priceColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // The content color applies to the whole text; the span below overrides only the price
        // part.
        priceForecastText.setTextColor(contentColorValue);


        // Indices come from content but are applied to text with the braces removed: start needs
        // no shift because the '{' comes after it, while end drops by one for the removed '{'.
        int start = content.indexOf("{");
        int end = content.indexOf("}");
        String text = content.replaceAll("\\{", "").replaceAll("\\}", "");
        end = end - 1;

        // These checks reject a missing '{' (start -1), a missing or leading '}' (end <= 0) and
        // '}' before '{'; e.g. "a}b{c" gives end 0, so the raw text is shown.
        if (start >= 0 && end > 0 && end > start && start < text.length() && end <= text.length()) {
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(priceColorValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceForecastText.setText(style);
        } else {
            priceForecastText.setText(content.trim());
        }
    }


    /**
     * Shows the limited-discount timer while the end time is still ahead, otherwise hides it. With
     * refreshSku true, the discount price is written into data.price and shown; bindSku passes
     * false.
     */
    final void startLimitCountdown(OrderSKU data, boolean refreshSku) {

        long endTime = data.limitDiscount.targetEndTime;
        long countDown = endTime - (System.currentTimeMillis() / 1000l);
        if (countDown > 0) {
            limitLayout.setVisibility(View.VISIBLE);
            limitTimer.start(DateUtils.splitDurationDhms(countDown), 1);

            if (refreshSku) {
                data.price = data.limitDiscount.price;
                priceText.setText(resources.getString(2131231296, StringUtils.formatFixed(data.price, 2)));
            }


            // The saving line is set only when an original price exists and differs, e.g. 99.0 -
            // 79.0 gives 20.0 for the resource string.
            if (data.originalPrice != 0.0 && data.price != data.originalPrice) {
                double savePrice = data.originalPrice - data.price;
                discountText.setText(resources.getString(2131230868, savePrice));
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The previous timer is cancelled first, so two never run at once; StockCountdownTimer
            // gets the remaining seconds as milliseconds and ticks every 1000 ms.
            countDownTimer = new StockCountdownTimer(this, countDown * 1000, 1000);
            countDownTimer.start();

        } else {
            limitLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sets this SKU's selection and returns the change to the selected total: +price*count when
     * selecting and the negative when deselecting, e.g. price 12.5 with count 2 gives 25.0 or
     * -25.0. A SKU that cannot be bought is left alone and returns 0 unless the row is in edit
     * mode, where any SKU may be toggled; every applied toggle notifies the callback.
     */
    public double toggleSelect(boolean selected) {

        if (!sku.canBuy) {
            if (!sku.isEditStatus) {
                return 0d;
            }
        }

        selectIcon.setImageResource(selected ? 2130838613 : 2130838511);
        this.sku.setHasSelect(selected);

        callback.onSkuChanged(sku);
        return selected ? (sku.price * sku.count) : (-1 * sku.price * sku.count);
    }


    public void setDividerVisible(boolean visible){
        if (visible){
            divider.setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the divider's space, so row height stays the same whether it shows
            // or not.
            divider.setVisibility(View.INVISIBLE);
        }
    }



    public View getSelectIcon() {
        return selectIcon;
    }

    public View asView() {
        return this;
    }

    /**
     * Stops the discount timer and removes the pending DelayedSkuRefresh from nameText, the view
     * it was posted on; both are set to null, so calling again does nothing.
     */
    public void cancelCountdown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.delayedRefresh != null) {
            nameText.removeCallbacks(this.delayedRefresh);
            this.delayedRefresh = null;
        }
    }

}
