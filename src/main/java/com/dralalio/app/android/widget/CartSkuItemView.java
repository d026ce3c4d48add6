/*
 * Shows one cart SKU row, with a normal view and an edit view that lets the user change
 * colour/size and count. setSku binds an OrderSKU and cascades into updateInfo, updateEditInfo,
 * the time-limited discount, the price forecast and the selection icon. setStatus picks which
 * controls are visible from the stock, sold-out and edit flags. Counter changes and picks from the
 * goods-card dialog come back through commitEdit. It sends a cart update only when the SKU or
 * count differs. A CountDownTimer for the discount is owned by the view and replaced or cancelled
 * on each bind. Methods that cast the context assume the host is CYZSCartActivity.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.ui.activity.CYZSCartActivity;
import com.dralalio.app.android.ui.dialog.GoodsCardDialog;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 功能描述：购物车Sku子项目
 */
public class CartSkuItemView extends LinearLayout {

    public CartSkuItemView(Context context) {
        super(context);
        init(context);
    }

    public CartSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // UI views
    Context context;
    private LayoutInflater inflater;
    private ImageView selectionIcon;
    private View showTextLay;
    CYZSDraweeView goodsImage; // sku image
    private TextView goodsNameView;
    private TextView goodsStyleView;
    private TextView goodsSizeView;
    private TextView goodsPriceView;
    private TextView originPriceView;
    private GoodCounter counter; // outer counter
    private ShapeTextView statusView;

    private View preSellTips;
    private TextView preSellDaysView; // 预售天数

    // 限时折扣
    View timeLimitLay;
    private TextView timeLimitDiscountView;
    TimeTextView timeLimitView;

    // edit status
    private View editLay;
    private TextView editContentView;
    private View contentLay;
    private GoodCounter sizeCounter;
    private View priceForecastLay;
    private TextView priceForecastView;

    OrderSKU sku;
    private View lineView;
    Resources resources;
    /**
     * Created on first use in showCardDialog and then reused for later opens.
     */
    GoodsCardDialog cardDialog;

    boolean isEditing = false;
    /**
     * At most one discount countdown runs per view: startLimitTimer cancels the previous one
     * before starting another, and cancelTimer clears it.
     */
    private CountDownTimer countDownTimer;

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.cart_sku_item_lay, this);
        bindViews();
        // The divider starts INVISIBLE, keeping its space; callers turn it on with setLineVisible.
        setLineVisible(false);
        bindListeners();
    }

    private void bindViews() {
        selectionIcon = (ImageView) findViewById(R.id.pay_selection);
        showTextLay = findViewById(R.id.show_text_lay);
        goodsImage = (CYZSDraweeView) findViewById(R.id.goods_img);
        goodsNameView = (TextView) findViewById(R.id.goods_name);
        goodsStyleView = (TextView) findViewById(R.id.goods_style);
        goodsSizeView = (TextView) findViewById(R.id.goods_size);
        goodsPriceView = (TextView) findViewById(R.id.goods_price);
        originPriceView = (TextView) findViewById(R.id.goods_origin_price);
        counter = (GoodCounter) findViewById(R.id.outer_goodCounter);
        statusView = (ShapeTextView) findViewById(R.id.sku_status);

        preSellTips = findViewById(R.id.pre_sell_tips);
        preSellDaysView = (TextView) findViewById(R.id.pre_sell_days_txt);

        timeLimitLay = findViewById(R.id.time_limit_lay);
        timeLimitDiscountView = (TextView) findViewById(R.id.time_limit_discount);
        timeLimitView = (TimeTextView) findViewById(R.id.time_limit);

        editLay = findViewById(R.id.edit_lay);
        sizeCounter = (GoodCounter) findViewById(R.id.goods_size_goodCounter);
        editContentView = (TextView) findViewById(R.id.goods_edit_content);
        contentLay = findViewById(R.id.goods_content_lay);
        // Both counters get the same kind of listener, so a change from either one follows the
        // same edit path.
        sizeCounter.setButtonSize(ScreenUtils.dpToPx(35f), ScreenUtils.dpToPx(35f), 1);

        priceForecastLay = findViewById(R.id.price_porecast_lay);
        priceForecastView = (TextView) findViewById(R.id.price_porecast_content);

        ImageLoadUtils.setStrikeThrough(originPriceView);
        lineView = findViewById(R.id.cart_sku_line);
    }

    private void bindListeners() {
        sizeCounter.setListener(createCounterListener());
        counter.setListener(createCounterListener());
        contentLay.setOnClickListener(new GoodsContentClickListener(this));
    }

    private CounterChangeListener createCounterListener() {
        return new SkuCounterListener(this);
    }

    /**
     * A null newSku shows an error toast and redraws both views from the unchanged sku. A non-null
     * newSku triggers a server update only if the skuId or the count changed; if nothing changed,
     * nothing happens. The old skuId is passed alongside the new one so the cart line can be
     * replaced.
     */
    private void commitEdit(OrderSKU newSku) {
        if (newSku == null) {
            ImageLoadUtils.showToast("编辑异常");
            updateEditInfo(sku);
            updateInfo(sku);
        } else if ((!TextUtils.equals(sku.skuId, newSku.skuId) || newSku.count != sku.count)) {
            CartController.getInstance(getContext()).updateSku(newSku.goodsId, newSku.skuId, sku.skuId, newSku.count, new SkuUpdateCallback(this, newSku));
        }
    }

    /**
     * With a null newSku, a new empty OrderSKU is returned and the passed sku is ignored.
     * Otherwise the listed fields are copied into sku, which is created if null, and canBuy is
     * recomputed. Example: count 3 with stock 2 gives canBuy false.
     */
    private OrderSKU copySku(OrderSKU sku, OrderSKU newSku) {
        if (newSku == null) {
            sku = new OrderSKU();
        } else {
            if (sku == null) {
                sku = new OrderSKU();
            }
            sku.goodsId = newSku.goodsId;
            sku.skuId = newSku.skuId;
            sku.color = newSku.color;
            sku.size = newSku.size;
            sku.stock = newSku.stock;
            sku.price = newSku.price;
            sku.originalPrice = newSku.originalPrice;
            sku.image = newSku.image;
            sku.count = newSku.count;
            sku.isSoldOut = newSku.isSoldOut;
            sku.canBuy = !newSku.isSoldOut && newSku.count <= newSku.stock;
        }
        return sku;
    }

    // 供同包的监听与回调类调用私有方法
    static OrderSKU accessCopySku(CartSkuItemView view, OrderSKU sku, OrderSKU newSku) {
        return view.copySku(sku, newSku);
    }

    static void accessCommitEdit(CartSkuItemView view, OrderSKU newSku) {
        view.commitEdit(newSku);
    }

    /**
     * Uses the cached goods card if the sku already has one; otherwise it fetches it, and the
     * callback is expected to open the dialog.
     */
    final void fetchGoodsCard() {
        if (sku.goodsCard == null) {
            CommentController.getInstance(getContext()).getGoodsCard(sku.goodsId, new GoodsCardCallback(this));
        } else {
            showCardDialog();
        }
    }

    final void showCardDialog() {
        // A still-missing card after the fetch is reported as a network failure toast.
        if (sku.goodsCard == null) {
            ImageLoadUtils.showToast(getContext().getString(R.string.network_not_connect));
        } else {
            if (cardDialog == null) {
                cardDialog = new GoodsCardDialog();
                cardDialog.setCancelOnTouch(false);
            }
            cardDialog.setMode(1);
            cardDialog.setGoodsCard(sku.goodsCard);
            cardDialog.setCount(sku.count);
            cardDialog.setSelectListener(new GoodsCardSelectListener(this));
            // The dialog is shown only if it is not already added, visible or being removed.
            // Showing it twice would add the same fragment twice. The context cast requires the
            // host to be CYZSCartActivity.
            if (!cardDialog.isAdded() && !cardDialog.isVisible() && !cardDialog.isRemoving()) {
                FragmentTransaction transaction = ((CYZSCartActivity) getContext()).getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                cardDialog.show(transaction, "cartShopClick");
            }
        }
    }

    public void setStatus(CartSkuStatus status) {
        // DETAULT and EDIT are only dispatchers: they call setStatus again with a concrete state.
        // Sold out is checked first, then count above stock. Example: stock 3, count 4, not sold
        // out gives STOCK_OUT (or EDIT_STOCK_OUT).
        switch (status) {
            case DETAULT:
                if (sku.isSoldOut) {
                    setStatus(CartSkuStatus.SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    setStatus(CartSkuStatus.STOCK_OUT);
                } else {
                    setStatus(CartSkuStatus.SELECT);
                }
                break;
            case EDIT:
                if (sku.isSoldOut) {
                    setStatus(CartSkuStatus.EDIT_SOLD_OUT);
                } else if (sku.count > sku.stock) {
                    setStatus(CartSkuStatus.EDIT_STOCK_OUT);
                } else {
                    setStatus(CartSkuStatus.EDIT_SELECT);
                }
                break;
            case SELECT:
                showTextLay.setVisibility(VISIBLE);
                editLay.setVisibility(GONE);
                selectionIcon.setVisibility(VISIBLE);
                counter.setVisibility(VISIBLE);
                LogUtil.debug("cart stock:" + sku.stock + ",name:" + sku.name);
                // Fewer than 5 in stock shows the small-stock badge on a selectable row; otherwise
                // the badge is hidden.
                if (sku.stock < 5) {
                    statusView.setFillColor(resources.getColor(R.color.cyzs_purple_C79AF2));
                    statusView.setText(R.string.sku_stock_small);
                    statusView.setVisibility(VISIBLE);
                } else {
                    statusView.setVisibility(GONE);
                }
                setBackgroundColor(resources.getColor(R.color.white));
                // Every concrete state writes isEditStatus back to the sku, so a later updateInfo
                // restores the same mode.
                sku.isEditStatus = false;
                break;
            case SOLD_OUT:
                showTextLay.setVisibility(VISIBLE);
                editLay.setVisibility(GONE);
                selectionIcon.setVisibility(View.INVISIBLE);
                counter.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
                statusView.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                statusView.setText(R.string.goods_has_sold_out);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                sku.isEditStatus = false;
                break;
            case STOCK_OUT:
                showTextLay.setVisibility(VISIBLE);
                editLay.setVisibility(GONE);
                selectionIcon.setVisibility(View.INVISIBLE);
                counter.setVisibility(VISIBLE);
                statusView.setVisibility(VISIBLE);
                statusView.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                statusView.setText(R.string.no_enough_goods);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = false;
                break;
            case EDIT_SELECT:
                showTextLay.setVisibility(GONE);
                editLay.setVisibility(VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;
            case EDIT_STOCK_OUT:
                showTextLay.setVisibility(GONE);
                editLay.setVisibility(VISIBLE);
                selectionIcon.setVisibility(VISIBLE);
                setBackgroundColor(resources.getColor(R.color.white));
                sku.isEditStatus = true;
                break;
            case EDIT_SOLD_OUT:
                showTextLay.setVisibility(VISIBLE);
                editLay.setVisibility(GONE);
                counter.setVisibility(GONE);
                selectionIcon.setVisibility(VISIBLE);
                setBackgroundColor(resources.getColor(R.color.cyzs_white_F5F5F5));
                statusView.setVisibility(VISIBLE);
                statusView.setFillColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                statusView.setText(R.string.goods_has_sold_out);
                sku.isEditStatus = true;
                break;
        }
    }

    /**
     * Fills the edit panel's colour/size text and size counter. The buy limit and stock are set
     * before the count, so the counter has its bounds when the count arrives.
     */
    public void updateEditInfo(OrderSKU sku) {
        editContentView.setText(resources.getString(R.string.goods_content, sku.color, sku.size));
        sizeCounter.setBuyLimit(sku.goodsBuyLimit);
        sizeCounter.setStock(sku.stock);
        sizeCounter.setCount(sku.count);
    }

    final void updateInfo(OrderSKU sku) {
        goodsNameView.setText(sku.name);
        goodsStyleView.setText(resources.getString(R.string.goods_style, sku.color));
        goodsSizeView.setText(resources.getString(R.string.goods_size, sku.size));
        // Both prices are formatted to exactly two decimals before going into the price template.
        final String currentPriceStr = NumberUtil.formatFixed(sku.price, 2);
        final String originPriceStr = NumberUtil.formatFixed(sku.originalPrice, 2);
        goodsPriceView.setText(resources.getString(R.string.good_price, currentPriceStr));
        originPriceView.setText(resources.getString(R.string.good_price, originPriceStr));
        counter.setBuyLimit(sku.goodsBuyLimit);
        counter.setStock(sku.stock);
        counter.setCount(sku.count);
        // Redraws the status last, so the visibility it picks matches the fields just written.
        if (sku.isEditStatus) {
            setStatus(CartSkuStatus.EDIT);
        } else {
            setStatus(CartSkuStatus.DETAULT);
        }
    }

    public void setSku(OrderSKU sku, boolean isEditStatus) {
        this.sku = sku;
        this.sku.isEditStatus = isEditStatus;

        if (sku.futureGoods) {
            preSellTips.setVisibility(VISIBLE);
        } else {
            preSellTips.setVisibility(GONE);
        }

        // The pre-sell day count shows only for pre-sale goods that are not sold out and have at
        // least one day.
        if (sku.isSoldOut || !sku.futureGoods || sku.futureDays <= 0) {
            preSellDaysView.setVisibility(GONE);
        } else {
            preSellDaysView.setVisibility(VISIBLE);
            preSellDaysView.setText(getResources().getString(R.string.pre_sell_days, sku.futureDays));
        }

        if (!TextUtils.isEmpty(sku.image)) {
            ImageLoadUtils.loadImageWithHolder(sku.image, goodsImage, null);
        }

        updateInfo(sku);
        updateEditInfo(sku);

        // Any countdown from a previously bound sku is stopped before the new discount state is
        // worked out.
        cancelTimer();
        if (sku.limitDiscount == null) {
            timeLimitLay.setVisibility(GONE);
        } else {
            final long targetStartTime = sku.limitDiscount.targetStartTime;
            // The discount times are compared in seconds, so the current millisecond clock is
            // divided by 1000.
            final long curTime = System.currentTimeMillis() / 1000L;
            long diff = targetStartTime - curTime;
            if (diff <= 0) {
                startLimitTimer(sku, false);
            } else {
                // 检测到还没有开始的限时折扣，到点后开启之
                timeLimitLay.setVisibility(GONE);
                // A discount that starts later is scheduled on the view's message queue. For
                // example, a start 30 seconds away posts the task with a 30000 ms delay and keeps
                // the discount row hidden until then.
                goodsNameView.postDelayed(new LimitDiscountStartTask(this, sku), diff * 1000L);
            }
        }


        if (sku.priceForecast != null) {
            priceForecastLay.setVisibility(VISIBLE);
            setPriceForecast(sku.priceForecast.content,sku.priceForecast.priceColor,sku.priceForecast.contentColor);
        } else {
            priceForecastLay.setVisibility(GONE);
        }

        // The icon reflects the selection state stored on the sku, not the status chosen above.
        selectionIcon.setImageResource(this.sku.isHasSelect() ? R.drawable.red_pay_selected : R.drawable.pay_normal);
    }


    /**
     * 设置涨价预告
     */
    private void setPriceForecast(String content,String priceColor,String contentColor){
        // These defaults stay in place when a colour string is empty or Color.parseColor rejects
        // it.
        int priceColorValue = resources.getColor(R.color.cyzs_purple_D075EA);
        int contentColorValue = Color.WHITE;

        if (! TextUtils.isEmpty(contentColor)){
            try {
                contentColorValue = Color.parseColor(contentColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (! TextUtils.isEmpty(priceColor)){
            try {
                priceColorValue = Color.parseColor(priceColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        priceForecastView.setTextColor(contentColorValue);

        // Braces in the content mark the price to highlight. "{" is the first brace removed, so
        // its index is the same in the plain text; "}" moves back by one. Example: "Rises to {99}
        // soon" has "{" at 9 and "}" at 12, and the plain text "Rises to 99 soon" gets the span
        // [9, 11) over "99".
        int startIndex  = content.indexOf("{");
        int endindex = content.indexOf("}");
        String plainContent = content.replaceAll("\\{", "");
        plainContent = plainContent.replaceAll("\\}", "");

        // The span is applied only when the braces are in order, with text before "{" and at least
        // one character between them. Otherwise the raw content is shown as-is, braces included.
        if (startIndex > 0 && endindex - 1 >0 && endindex -1 >startIndex && startIndex<plainContent.length()&&  endindex -1 <= plainContent.length()){
            SpannableStringBuilder ssb = new SpannableStringBuilder(plainContent);
            ssb.setSpan(new ForegroundColorSpan(priceColorValue), startIndex, endindex - 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceForecastView.setText(ssb);
        }else{
            priceForecastView.setText(content);
        }
    }

    /**
     * targetEndTime is in seconds. When the end has already passed, the discount row is hidden and
     * no timer starts.
     */
    final void startLimitTimer(OrderSKU sku, boolean updatePrice) {
        final long targetEndTime = sku.limitDiscount.targetEndTime;
        final long curTime = System.currentTimeMillis() / 1000L;
        final long diff = targetEndTime - curTime;
        if (diff > 0) {
            // 开始限时折扣
            timeLimitLay.setVisibility(VISIBLE);
            timeLimitView.setTime(DateFormatter.formatSeconds(diff), 1);
            // When updatePrice is true, the sku's price is replaced by the discount price before
            // the discount ratio is computed.
            if (updatePrice) {
                sku.price = sku.limitDiscount.price;
                goodsPriceView.setText(resources.getString(R.string.good_price, NumberUtil.formatFixed(sku.price, 2)));
            }

            if (sku.originalPrice != 0 && sku.price != sku.originalPrice) {
                // The ratio is shown in tenths with one decimal. 70 over 100 gives "7.0", which
                // the ".0" check trims to "7"; 85 over 100 gives "8.5" unchanged. A zero original
                // price skips this, which avoids dividing by zero.
                String discountStr = NumberUtil.formatDecimal(sku.price / sku.originalPrice * 10, 1);
                if (discountStr.contains(".0")) {
                    discountStr = discountStr.substring(0, discountStr.length() - 2);
                }
                timeLimitDiscountView.setText(resources.getString(R.string.time_limit_discount, discountStr));
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The countdown runs for the remaining seconds, converted to milliseconds, and ticks
            // once per second.
            countDownTimer = new LimitDiscountTimer(this, diff * 1000L, 1000L);
            countDownTimer.start();
        } else {
            timeLimitLay.setVisibility(GONE);
        }
    }

    /**
     * 点击选中按钮，返回被点击项对应的总价变化
     */
    public double toggleSelect(boolean select) {
        // Selection changes only for buyable rows or rows in edit mode; other rows return 0 and
        // change nothing. The return value is the signed subtotal change: price 25.5 and count 2
        // give +51 when selecting and -51 when deselecting. The activity is notified before the
        // return, so the context must be CYZSCartActivity.
        if(sku.canBuy || sku.isEditStatus){
            selectionIcon.setImageResource(select ? R.drawable.red_pay_selected : R.drawable.pay_normal);
            sku.setHasSelect(select);
            ((CYZSCartActivity) context).onSkuSelectChanged(sku);
            return select ? sku.price * sku.count : -sku.price * sku.count;
        }else{
            return 0;
        }
    }

    public void setLineVisible(boolean isVisible) {
        if (isVisible) {
            lineView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so row height is the same with or without the divider.
            lineView.setVisibility(INVISIBLE);
        }
    }

    public View getSelectionIcon() {
        return selectionIcon;
    }

    public View getGoodsImage() {
        return goodsImage;
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference lets startLimitTimer skip its cancel on the next start.
            countDownTimer = null;
        }
    }

    Handler handler = new CartSkuHandler(this);

}
