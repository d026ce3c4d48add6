/*
 * Lets the user pick size, colour and count for each item of a suit, then buy the checked items or
 * add them to the cart. onCreate reads the suit and viewer ids and requests the SKU info.
 * SuitDetailCallback fills goodsDetails and resets the per-item lists, and InitSizeListsRunnable
 * gives each item a slot before building its row. The ArrayList fields are parallel and indexed by
 * item position; sold-out items keep a slot but get no row. Row listeners call updateItemPrice,
 * which refreshes subtotals and the summary, and the pay and cart listeners call
 * validateAndCollect to gather the chosen SKUs.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CartSkuLayout;
import com.dralalio.app.android.widget.CounterChangeCallback;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.OnSkuSelectedListener;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

public class GoodsSizeChooserActivity extends BaseActivity {

    /**
     * Applies only when it is between 1 and 99; the shown total then becomes discount percent of
     * the price. It is set from the intent, then overwritten by the server value in
     * SuitDetailCallback.
     */
    int discount;

    /**
     * Number of checked items with a positive subtotal at the last recalculateSummary; the
     * discount needs at least two.
     */
    int validCount;

    String discountDescription;

    private ImageView backButton;

    Button payButton;

    ImageView selectAllView;

    TextView descriptionView;

    private TextView countView;
    private TextView discountLabelView;

    private TextView discountView;
    private TextView totalPriceView;

    private ScrollView scrollView;

    Button cartButton;

    private String viewUserId;

    private String suitId;

    /**
     * Chosen size and colour ids per item: -1 until the user picks one, and -2 for sold-out items,
     * which validateAndCollect skips.
     */
    ArrayList<Integer> sizeIds;
    ArrayList<Integer> colorIds;
    /**
     * SKU matching each item's current choice, null until one is chosen and for sold-out items.
     * validateAndCollect writes the count and source fields into these objects in place.
     */
    ArrayList<OrderSKU> skuList;
    ArrayList<Integer> counts;
    ArrayList<Integer> extraCounts;
    /**
     * Holds one icon per row built, so sold-out items add no entry.
     */
    ArrayList<ImageView> checkIcons;
    ArrayList<CYZSGoodsDetail> goodsDetails;
    /**
     * unitPrices start at each goods price. subtotals start at 0 and stay 0 until a size and
     * colour are chosen, which keeps the item out of the total.
     */
    ArrayList<Double> unitPrices;
    ArrayList<Double> subtotals;

    /**
     * Sold-out items are forced to false. allSelected records whether every flag is true and
     * decides which way select-all toggles.
     */
    ArrayList<Boolean> checked;
    boolean allSelected = true;

    /**
     * Created by SuitDetailCallback, so it is null until the detail reply arrives.
     */
    ArrayList<OrderSKU> selectedSkus;

    private SuitController suitController;
    private CartController cartController;

    private LinearLayout skuListContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_size_chooser);
        // initViews must run before the listeners below are attached to its views.
        initViews();
        suitController = SuitController.getInstance(AppContext.baseContext);
        cartController = CartController.getInstance(AppContext.baseContext);
        Intent intent = getIntent();
        viewUserId = intent.getStringExtra("viewUserId");
        suitId = intent.getStringExtra("suitId");
        // Only startChooserForResult puts a discount extra; from startChooser it defaults to 0.
        discount = intent.getIntExtra("discount", 0);
        statusCode = intent.getIntExtra("extra_source_type", 0);
        statusMessage = intent.getStringExtra("extra_source_sub_type");
        pageName = intent.getStringExtra("extra_yd_custom");

        // Without both ids the screen closes before any request is made or listener is attached.
        if (TextUtils.isEmpty(viewUserId) || TextUtils.isEmpty(suitId)) {
            finish();
            return;
        }
        backButton.setOnClickListener(new ExitClickListener(this));

        loadSuitDetail();
        selectAllView.setOnClickListener(new SelectAllClickListener(this));
        // This is built only on the path that sends the request, not when the screen closes early.
        queryParams = "suitId=" + suitId + "&viewUserId=" + viewUserId;
    }

    private void initViews() {
        skuListContainer = (LinearLayout) findViewById(R.id.listview);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        payButton = (Button) findViewById(R.id.btn_buy);
        cartButton = (Button) findViewById(R.id.btn_cart);
        descriptionView = (TextView) findViewById(R.id.bottom_info);
        backButton = (ImageView) findViewById(R.id.ic_back);
        selectAllView = (ImageView) findViewById(R.id.checkAll);
        totalPriceView = (TextView) findViewById(R.id.tv_price);
        discountView = (TextView) findViewById(R.id.tv_discount);
        countView = (TextView) findViewById(R.id.tv_count);
        discountLabelView = (TextView) findViewById(R.id.discount_text);
    }

    /**
     * Sums the subtotals and counts of the checked items into the bottom summary. A checked item
     * whose subtotal is still 0 adds nothing to price or count but still raises totalCount, which
     * sets the description colour (default at two or more). Example: two checked items at 120 and
     * 80 with discount 80 give price 200, validCount 2 and discountPrice 160.
     */
    final void recalculateSummary() {
        int count = 0;
        double discountPrice = 0;
        validCount = 0;
        int totalCount = 0;
        double price = 0;
        for (int i = 0; i < subtotals.size(); i++) {
            if (checked.get(i)) {
                if (subtotals.get(i) > 0) {
                    price += subtotals.get(i);
                    count += counts.get(i);
                    ++validCount;
                }
                ++totalCount;
            }
        }
        // With fewer than two priced items, or a discount outside 1 to 99, discountPrice stays 0
        // and no discount is shown.
        boolean canDiscount = validCount >= 2 && discount > 0 && discount < 100;
        if (canDiscount) {
            discountPrice = discount * (price / 100.0);
        }
        descriptionView.setTextColor(getResources().getColor(totalCount >= 2 ? R.color.text_default : R.color.text_deep_gray));
        updateSummary(price, discountPrice, count);
    }

    /**
     * A zero discountPrice hides the discount row, and the total shows the plain price. Otherwise
     * the total shows discountPrice and the discount view shows the difference: price 200 with
     * discountPrice 160 reads ¥ 160 and ¥ 40.
     */
    private void updateSummary(double totalPrice, double discountPrice, int count) {
        if (discountPrice == 0) {
            discountView.setVisibility(View.GONE);
            discountLabelView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            discountLabelView.setVisibility(View.VISIBLE);
        }
        // A zero total, for example when nothing is checked or nothing is priced, hides the price
        // and the count.
        if (totalPrice == 0) {
            totalPriceView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        } else {
            totalPriceView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
        }
        totalPriceView.setText("¥ " + StringUtils.roundDecimal((discountPrice == 0) ? totalPrice : discountPrice, 2));
        discountView.setText("¥ " + StringUtils.roundDecimal(totalPrice - discountPrice, 2));
        countView.setText(count + "件共 ");
    }

    private void loadSuitDetail() {
        // Loading stays up until one of the SuitDetailCallback runnables hides it.
        showLoadingDelayed(true);
        suitController.getSkuInfo(String.valueOf(viewUserId), String.valueOf(suitId), new SuitDetailCallback(this));
    }

    /**
     * Opens the chooser without a discount; the slide-in transition applies only when the context
     * is an Activity.
     */
    public static void startChooser(Context context, String stylistId, String planId, int statusCode, String statusMessage, String pageName) {
        Intent intent = new Intent(context, GoodsSizeChooserActivity.class);
        intent.putExtra("viewUserId", stylistId);
        intent.putExtra("suitId", planId);
        intent.putExtra("extra_source_type", statusCode);
        intent.putExtra("extra_source_sub_type", statusMessage);
        intent.putExtra("extra_yd_custom", pageName);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.anim_bottom_in, android.R.anim.fade_out);// 渐入
        }
    }

    /**
     * Unlike startChooser, this starts nothing when the context is not an Activity.
     */
    public static void startChooserForResult(Context context, String stylistId, String planId, int requestCode, int discount, int statusCode, String statusMessage, String pageName) {
        Intent intent = new Intent(context, GoodsSizeChooserActivity.class);
        intent.putExtra("viewUserId", stylistId);
        intent.putExtra("suitId", planId);
        intent.putExtra("discount", discount);
        intent.putExtra("extra_source_type", statusCode);
        intent.putExtra("extra_source_sub_type", statusMessage);
        intent.putExtra("extra_yd_custom", pageName);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.anim_bottom_in, android.R.anim.fade_out);

        }
    }

    /**
     * Sends selectedSkus as gathered by validateAndCollect, so that must run first; the reply goes
     * to CartCallback.
     */
    final void addToCart() {
        showLoadingDelayed(true);
        cartController.addToCart(selectedSkus, new CartCallback(this));
    }

    /**
     * Rebuilds selectedSkus from the checked items, skipping unchecked and sold-out ones. The
     * first checked item still missing a size or colour stops the scan: it shows a toast, scrolls
     * to the item's row and returns false, leaving selectedSkus partly filled. It returns true
     * even when nothing was collected.
     */
    final boolean validateAndCollect() {
        if (selectedSkus.size() > 0) {
            selectedSkus.clear();
        }

        for (int i = 0; i < checked.size(); i++) {
            if (!checked.get(i)) {
                continue;
            }
            if ((sizeIds.get(i) == -2) || (colorIds.get(i) == -2)) {
                continue;
            } else if ((sizeIds.get(i) == -1) || (colorIds.get(i) == -1)) {
                ImageLoadUtils.showToast(resources.getString(R.string.choose_color_size));
                // Sold-out items have no row, so the row index counts only the items on sale
                // before this one.
                int row = 0;
                for (int k = 0; k < i; k++) {
                    if (!goodsDetails.get(k).goods.isSoldOut) {
                        row++;
                    }
                }
                View targetView = skuListContainer.getChildAt(row);
                if (targetView != null) {
                    scrollView.smoothScrollTo(0, targetView.getTop());
                }
                return false;
            } else {
                // The source extras read in onCreate are stamped onto each collected SKU.
                OrderSKU sku = skuList.get(i);
                sku.count = counts.get(i);
                sku.sourceType = statusCode;
                sku.sourceSubType = statusMessage;
                sku.ydCustom = pageName;
                selectedSkus.add(sku);
            }
        }

        return true;
    }

    /**
     * Called once per position, in order, after that position's list slots exist. A sold-out item
     * gets -2 ids, a null SKU and an unchecked flag, but no row.
     */
    void addGoodsItem(CYZSGoodsDetail goodsDetail, int position) {//根据当前商品的信息添加子商品列表
        if (goodsDetails.get(position).goods.isSoldOut) {
            this.sizeIds.set(position, -2);
            this.colorIds.set(position, -2);
            this.skuList.set(position, null);
            this.checked.set(position, false);
        } else {
            LayoutInflater mInflater = layoutInflater;
            View v = mInflater.inflate(R.layout.view_goods_size_chooser_item, null);
            bindGoodsView(v, goodsDetail, position);
            skuListContainer.addView(v);
        }
    }

    /**
     * Fills one row and binds its listeners to the shared lists by position. The count starts at
     * 1, and the counter is capped at goodsBuyLimit.
     */
    private void bindGoodsView(View v, CYZSGoodsDetail goodsDetail, int position) {//初始化商品的信息
        //初始化控件
        CartSkuLayout skuLayout = (CartSkuLayout) v.findViewById(R.id.chooser);
        TextView nameTextView = (TextView) v.findViewById(R.id.cart_goods_name);
        CYZSDraweeView thumbnailView = (CYZSDraweeView) v.findViewById(R.id.goods_url);
        TextView priceView = (TextView) v.findViewById(R.id.cart_goods_price);
        TextView inventoryView = (TextView) v.findViewById(R.id.cart_goods_inventory);
        GoodCounter counter = (GoodCounter) v.findViewById(R.id.counter);
        View chartLink = v.findViewById(R.id.data_chart);

        //初始化
        counts.set(position, 1);//设置初始数量
        counter.setCount(1);
        counter.setMaxCount(goodsDetails.get(position).goods.goodsBuyLimit);
        TextView overseaTitle = (TextView) v.findViewById(R.id.cart_oversea_title);
        TextView overseaText = (TextView) v.findViewById(R.id.oversea_text);
        ImageView checkIcon = (ImageView) v.findViewById(R.id.checkbox);
        checkIcon.setVisibility(View.VISIBLE);
        checkIcons.add(checkIcon);
        //加载图片
        ImageLoadUtils.loadImageWithHolder(goodsDetails.get(position).goods.image, thumbnailView, null);
        nameTextView.setText(goodsDetails.get(position).goods.name);//加载商品名称
        checkIcon.setOnClickListener(new ToggleClickListener(this, position, checkIcon));

        skuLayout.setOnSkuSelectedListener(createSkuSelectListener(position, thumbnailView, priceView, inventoryView, counter, checkIcon));
        skuLayout.setData(goodsDetail.goodSkus, goodsDetail.skuColorSort, goodsDetail.skuSizeSort);

        View brandGoodsTag = v.findViewById(R.id.tag__brand);
        brandGoodsTag.setVisibility(View.VISIBLE);
        if (goodsDetails.get(position).goods.goodsBuyLimit > 0) {
            counter.setMaxCount(goodsDetails.get(position).goods.goodsBuyLimit);
        }
        counter.setOnCountChangeListener(createCounterListener(position, priceView, inventoryView, counter));

        showGoodsTag(goodsDetails.get(position).goods, overseaTitle, overseaText);

        // With unit true, this shows the unit price and the selection hint for the new row.
        updateItemPrice(true, position, priceView, inventoryView);
        thumbnailView.setOnClickListener(createImageClickListener(thumbnailView, position, skuLayout));
        chartLink.setOnClickListener(createSizeChartListener(position));
    }

    /**
     * Overseas takes precedence over future goods. Each shows its tag, and shows its shipping tip
     * only when the tip is non-empty; other goods hide both views.
     */
    private void showGoodsTag(CYZSGoods goods, TextView goodsTag, TextView goodsTips) {
        if (goods.isOverseasShopping) {
            goodsTag.setVisibility(View.VISIBLE);
            goodsTag.setText(R.string.oversea_tag);
            goodsTag.setBackgroundResource(R.color.overseas_tag_bg);
            goodsTips.setText(goods.overseasShoppingShippingTip);
            goodsTips.setVisibility(TextUtils.isEmpty(goods.overseasShoppingShippingTip) ? View.GONE : View.VISIBLE);
        } else if (goods.futureGoods) {
            goodsTag.setVisibility(View.VISIBLE);
            goodsTag.setText(R.string.future_goods);
            goodsTag.setBackgroundResource(R.color.future_goods_tag_bg);
            if (!TextUtils.isEmpty(goods.futureGoodsShippingTip)) {
                goodsTips.setText(goods.futureGoodsShippingTip);
                goodsTips.setVisibility(View.VISIBLE);
            } else {
                goodsTips.setVisibility(View.GONE);
            }
        } else {
            goodsTag.setVisibility(View.GONE);
            goodsTips.setVisibility(View.GONE);
        }
    }

    private DebouncedClickListener createSizeChartListener(final int position) {
        return new OpenDetailClickListener(this, position);
    }

    private DebouncedClickListener createImageClickListener(View v, final int position, final CartSkuLayout chooseSKU) {//imageview Click listener
        return new ShowImageClickListener(this, chooseSKU, position, v);
    }

    private CounterChangeCallback createCounterListener(final int position, final TextView priceView, final TextView inventoryView, final GoodCounter counter) {
        return new CountChangeListener(this, position, counter, priceView, inventoryView);
    }

    private OnSkuSelectedListener createSkuSelectListener(final int position, final CYZSDraweeView thumbnailView, final TextView priceView, final TextView inventoryView, final GoodCounter counter, final ImageView checkIcon) {
        return new SkuSelectListener(this, position, counter, thumbnailView, checkIcon, priceView, inventoryView);
    }

    /**
     * Sets the row icon, then recomputes allSelected from all checked flags, so callers must
     * update checked first.
     */
    void updateCheckIcon(ImageView checkIcon, boolean selected) {
        checkIcon.setImageResource(selected ? R.drawable.select_yes : R.drawable.select_no);
        allSelected = true;
        for (Boolean flag : checked) {
            if (!flag) {
                selectAllView.setImageResource(R.drawable.select_no);
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            selectAllView.setImageResource(R.drawable.select_yes);
        }
    }

    /**
     * With unit true, the row shows the unit price, and the subtotal becomes that price once both
     * size and colour are chosen. With unit false, the subtotal is unit price times count, so 49.5
     * × 2 gives 99.0. Each path that sets a subtotal recalculates the summary. Nothing happens
     * when inventoryView is null.
     */
    void updateItemPrice(boolean unit, int itemNo, TextView priceView, TextView inventoryView) {
        if (inventoryView != null) {
            showSelectionHint(itemNo, inventoryView);
            if (unit) {
                String unitPriceString = StringUtils.truncateDecimal(unitPrices.get(itemNo), 2);
                priceView.setText("¥ " + unitPriceString);
                if ((sizeIds.get(itemNo) != -1) && (colorIds.get(itemNo) != -1)) {//根据用户选择的尺码的颜色更新商品的价格
                    // The subtotal is parsed from the shown string, so it matches the displayed
                    // figure.
                    subtotals.set(itemNo, Double.parseDouble(unitPriceString));
                    recalculateSummary();
                }
            } else {
                double count = counts.get(itemNo);
                String priceString = StringUtils.truncateDecimal(unitPrices.get(itemNo) * count, 2);
                subtotals.set(itemNo, Double.parseDouble(priceString));
                if (unitPrices.get(itemNo) == 0) {
                    priceView.setText("¥ " + StringUtils.truncateDecimal(counts.get(itemNo) * unitPrices.get(itemNo), 2));
                } else {
                    priceView.setText("¥ " + priceString);
                }
                recalculateSummary();
            }
        }
    }

    /**
     * A missing size is reported before a missing colour. With both chosen but no SKU yet, the
     * text is left as it was; otherwise it shows the SKU's stock.
     */
    private void showSelectionHint(int itemNo, TextView inventoryView) {
        if (sizeIds.get(itemNo) == -1) {
            inventoryView.setText(R.string.select_size);
        } else if (colorIds.get(itemNo) == -1) {
            inventoryView.setText(R.string.select_color);
        } else if (skuList.get(itemNo) == null) {
            //do nothing
        } else {
            inventoryView.setText(resources.getString(R.string.store_without_chema, skuList.get(itemNo).stock));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected String getPageUrlPath() {
        return "suitbuy";
    }

    @Override
    public void onPreDestroy() {
        // Clears the images of the back and select-all buttons before teardown.
        backButton.setImageResource(0);
        selectAllView.setImageResource(0);

    }
}
