/*
 * Lets the user pick SKUs and quantities for every goods item in one suit, then turns the checked,
 * fully chosen items into OrderSKU entries for the cart. onCreate reads the ids and optional
 * discount from the intent, binds the views and asks GoodsDetailController for the suit.
 * addGoodsItem inflates a row for each goods item that is not sold out and wires it to selection,
 * counter, image and size-tab listeners. The parallel lists (goodsDetails, skuList, checkedStates,
 * stockStates, colorStates, counts, subtotals, unitPrices) are indexed by suit position, and each
 * must already hold an entry at every index, because they are written with set. A change to a row
 * recomputes its subtotal and then the page totals.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CartSkuLayout;
import com.dralalio.app.android.widget.CounterChangeListener;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.SelectionClickListener;

import java.util.ArrayList;

public class GoodsSizeChooserActivity extends BaseActivity {

    /** 用户Id **/
    private String viewUserId;
    /** 商品所在套装的ID **/
    private String suitId;
    private CartController cartController;
    private GoodsDetailController detailController;
    private LinearLayout sizeListLayout;
    private ScrollView scrollView;
    Button commitButton;
    Button addCartButton;
    /** 进度条 **/
    View proCommitView;
    /** 提示可购买商品 **/
    TextView buyTipView;
    private ImageView backButton;

    /** 选定相关的 **/
    ImageView totalSelectionView;
    private TextView totalNewPriceView; // 合计 实际支付价格
    private TextView totalOldPriceView; // 优惠的金额
    private TextView selectedCountView;
    private TextView suitTipView;

    /** 本页面中，商品的列表 **/
    ArrayList<CYZSGoodsDetail> goodsDetails;
    /** 每件商品当前选中的SKU **/
    ArrayList<OrderSKU> skuList;
    /** 选中商品的SKU列表. */
    ArrayList<OrderSKU> chosenSkus;
    /** 每个item选中状态 **/
    ArrayList<Boolean> checkedStates;
    /**
     * 每件商品的第一项选择状态：-1 未选，-2 售罄
     **/
    ArrayList<Integer> stockStates;
    /**
     * 每件商品的第二项选择状态：-1 未选，-2 售罄
     */
    ArrayList<Integer> colorStates;

    /** 商品数量 **/
    ArrayList<Integer> counts;

    /** 小计 **/
    ArrayList<Double> subtotals;
    ArrayList<Integer> unusedIntList;
    /** 单价 **/
    ArrayList<Double> unitPrices;

    /** 是否全部选中 **/
    boolean allChecked = true;

    /**
     * 套装折扣（百分比），选中两件以上时实际价格=优惠前价格*discount/100，默认为0
     */
    int discount;
    /** 选中且有价格的商品数量 */
    int selectedCount;

    /** 每个item的选择图标 **/
    ArrayList<ImageView> selectionViews;
    /** 额外类型信息 **/
    String extraTag;

    /**
     * Forwards to the private updateSelectAll, so code that holds only an activity reference can
     * repaint an item's check icon and the select-all icon.
     */
    static void access$6500(GoodsSizeChooserActivity activity, ImageView selectionView, boolean isChecked) {
        activity.updateSelectAll(selectionView, isChecked);
    }

    /**
     * Forwards to addGoodsItem. The caller must pass the suit position i that matches goodsDetail,
     * because the sold-out check reads goodsDetails.get(i) rather than the argument.
     */
    static void access$6600(GoodsSizeChooserActivity activity, CYZSGoodsDetail goodsDetail, int i) {
        activity.addGoodsItem(goodsDetail, i);
    }

    /**
     * Forwards to updatePrice. is1st true shows the unit price; false recomputes count times unit
     * price.
     */
    static void access$6700(GoodsSizeChooserActivity activity, boolean is1st, int i, TextView priceView,
            TextView tipView) {
        activity.updatePrice(is1st, i, priceView, tipView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_size_lay);
        // Views must be looked up before any listener is attached below; otherwise backButton and
        // totalSelectionView would be null.
        ensureDelegate();
        detailController = GoodsDetailController.getInstance(AppContext.instance);
        cartController = CartController.getInstance(AppContext.baseContext);
        Intent intent = getIntent();
        viewUserId = intent.getStringExtra("viewUserId");
        suitId = intent.getStringExtra("suitId");
        // A missing discount defaults to 0, which turns off the suit price in reportPageDuration.
        // start never sends this extra.
        discount = intent.getIntExtra("discount", 0);
        pageType = intent.getIntExtra("extra_source_type", 0);
        pageTypeId = intent.getStringExtra("extra_source_sub_type");
        pageName = intent.getStringExtra("extra_yd_custom");
        // id无效，关闭页面
        if (TextUtils.isEmpty(viewUserId) || TextUtils.isEmpty(suitId)) {
            finish();
            // finish() does not end onCreate; returning here keeps the listeners and the load from
            // running with empty ids.
            return;
        }
        backButton.setOnClickListener(new BackClickListener(this));
        loadGoodsDetail();
        totalSelectionView.setOnClickListener(new SelectAllClickListener(this));
    }

    private void ensureDelegate() {
        sizeListLayout = (LinearLayout) findViewById(R.id.goodsize_list_goods);
        scrollView = (ScrollView) findViewById(R.id.goodsize_scroll_goods);
        commitButton = (Button) findViewById(R.id.goodsize_bt_commit);
        addCartButton = (Button) findViewById(R.id.goodsize_bt_addcart);
        proCommitView = findViewById(R.id.goodsize_pro_commit);
        buyTipView = (TextView) findViewById(R.id.all_buy_tip);
        backButton = (ImageView) findViewById(R.id.goodsize_img_back);

        totalSelectionView = (ImageView) findViewById(R.id.goods_size_total_selection);
        totalNewPriceView = (TextView) findViewById(R.id.goods_size_total_new_price);
        totalOldPriceView = (TextView) findViewById(R.id.goods_size_total_old_price);
        selectedCountView = (TextView) findViewById(R.id.select_product_count);
        suitTipView = (TextView) findViewById(R.id.cart_suit_product_tip);
    }

    /**
     * 更新合计数量
     * */
    final void reportPageDuration() {
        // Recomputes the page totals from subtotals and checkedStates. Only checked items with a
        // positive subtotal add to the pre-discount sum, the piece count and selectedCount, while
        // checkedCount counts every checked item. Example: discount 85 with all three items
        // checked and subtotals 100, 0 and 60 gives old 160, selectedCount 2, checkedCount 3 and
        // new 85 * 1.6 = 136.
        double oldPriceIfDiscount = 0.0, newPriceIfDiscount = 0.0; // 假如折扣的话，打折后的价格，假如没有折扣则价格为0

        selectedCount = 0; // 选中且有价格的商品数量
        int checkedCount = 0;// 已经被选中的商品数量
        int totalCount = 0; // 选中商品总数量
        for (int i = 0; i < subtotals.size(); i++) {
            if (checkedStates.get(i)) { // 若当前比选中，将其价格添加到总额中
                if (subtotals.get(i).doubleValue() > 0) { // 有价格的才计入合计
                    oldPriceIfDiscount += subtotals.get(i).doubleValue();
                    totalCount += counts.get(i);
                    ++selectedCount;
                }
                ++checkedCount; // 不管如何，只要被选中了，就应该计数一次
            }
        }
        // 选中两件以上时按套装折扣计算
        if (selectedCount >= 2 && discount > 0 && discount < 100) {
            // Both bounds matter. At 0 there is no suit deal, and at 100 or more the price would
            // not drop, so newPriceIfDiscount stays 0 and showTotals treats that as no discount.
            newPriceIfDiscount = discount * (oldPriceIfDiscount / 100.0);
        }
        // The buy tip turns gray once two or more items are checked, priced or not, and stays
        // purple below that.
        buyTipView.setTextColor(getResources().getColor(
                checkedCount >= 2 ? R.color.cyzs_gray_999999 : R.color.cyzs_purple_D075EA));

        showTotals(oldPriceIfDiscount, newPriceIfDiscount, totalCount);
    }

    /**
     * A newPrice of 0 means no discount: the savings line and suit tip are hidden and the main
     * total shows oldPrice. Otherwise the main total shows newPrice and the savings line shows
     * oldPrice - newPrice, e.g. 160 - 136 = 24. A zero oldPrice hides both the total and the piece
     * count.
     */
    private void showTotals(double oldPrice, double newPrice, int allSelectCount) {
        if (newPrice == 0.0) {
            totalOldPriceView.setVisibility(View.GONE);
            suitTipView.setVisibility(View.GONE);
        } else {
            totalOldPriceView.setVisibility(View.VISIBLE);
            suitTipView.setVisibility(View.VISIBLE);
        }

        if (oldPrice == 0.0) {
            totalNewPriceView.setVisibility(View.GONE);
            selectedCountView.setVisibility(View.GONE);
        } else {
            totalNewPriceView.setVisibility(View.VISIBLE);
            selectedCountView.setVisibility(View.VISIBLE);
        }

        totalNewPriceView.setText(("¥ " + NumberUtil.formatForDisplay((newPrice == 0.0 ? oldPrice : newPrice), 2)));
        totalOldPriceView.setText("¥ " + NumberUtil.formatForDisplay(oldPrice - newPrice, 2));
        selectedCountView.setText(allSelectCount + "件共 ");
    }

    /**
     * 加载商品信息
     * */
    private void loadGoodsDetail() {
        proCommitView.setVisibility(View.VISIBLE);
        detailController.loadSuitGoods(String.valueOf(viewUserId), String.valueOf(suitId),
                new GoodsDetailCallback(this));
    }

    /**
     * 将多个商品一起添加到购物车
     * */
    final void addToCart() {
        // collectChosenSkus must fill chosenSkus first. This sends whatever the list holds, even
        // an empty list.
        proCommitView.setVisibility(View.VISIBLE);
        cartController.addToCart(chosenSkus, new AddToCartCallback(this));
    }

    /** 若商品已被选中，将其添加到商品选中队列中 * */
    final boolean collectChosenSkus() {

        // chosenSkus is rebuilt from scratch on each call, so earlier picks never linger.
        if (chosenSkus.size() > 0) {
            chosenSkus.clear();
        }
        // Unchecked and sold-out items are skipped silently. The first checked item that still
        // lacks a choice stops the whole collection.
        for (int index = 0; index < checkedStates.size(); index++) {
            if (!checkedStates.get(index)) {
                continue;
            }

            // 这件商品被售罄了
            if (stockStates.get(index) == -2 || colorStates.get(index) == -2) {
                continue;
            }

            if (stockStates.get(index) == -1 || colorStates.get(index) == -1) {
                ImageLoadUtils.showToast(resources.getString(R.string.good_size_choose_remain));
                // Sold-out goods never get a row in sizeListLayout, so the child index is the
                // number of non-sold-out goods before this one. Example: index 3 with goods 1 sold
                // out maps to row 2.
                int row = 0;
                for (int k = 0; k < index; k++) {
                    if (!goodsDetails.get(k).goods.isSoldOut) {
                        row++;
                    }
                }
                View root = sizeListLayout.getChildAt(row);
                if (root != null) {
                    scrollView.smoothScrollTo(0, root.getTop());
                }
                // false marks the list as incomplete, though by now it may already hold earlier
                // items.
                return false;
            }

            // The OrderSKU in skuList is changed in place and that same object is added, so later
            // edits through either list show in both.
            OrderSKU orderSKU = this.skuList.get(index);
            orderSKU.count = counts.get(index);
            orderSKU.sourceType = pageType;
            orderSKU.sourceSubType = pageTypeId;
            orderSKU.ydCustom = pageName;
            chosenSkus.add(orderSKU);
        }
        // true is returned even when nothing was collected, for example when no item is checked.
        return true;
    }

    private void addGoodsItem(CYZSGoodsDetail goodsDetail, int i) {
        // Sold-out goods get both states set to -2, a null SKU and an unchecked flag, and no row
        // is added. collectChosenSkus relies on this when it maps indexes to rows.
        if (goodsDetails.get(i).goods.isSoldOut) {
            stockStates.set(i, -2);
            colorStates.set(i, -2);
            skuList.set(i, null);
            checkedStates.set(i, false);
            return;
        }
        // The row is inflated without a parent and then appended, so rows follow the order of
        // calls.
        View view = inflater.inflate(R.layout.goods_chooser_item, null);
        bindGoodsItem(view, goodsDetail, i);
        sizeListLayout.addView(view);
    }

    private void bindGoodsItem(View layout, CYZSGoodsDetail goodsDetail, int i) {
        CartSkuLayout sizeLayout = (CartSkuLayout) layout.findViewById(R.id.cart_sku_lay);
        TextView nameView = (TextView) layout.findViewById(R.id.goods_size_name);
        CYZSDraweeView imgView = (CYZSDraweeView) layout.findViewById(R.id.goods_size_img);
        TextView priceView = (TextView) layout.findViewById(R.id.goods_size_price);
        TextView tipView = (TextView) layout.findViewById(R.id.goods_size_stock);
        GoodCounter counter = (GoodCounter) layout.findViewById(R.id.goods_size_goodCounter);
        View lookSizeTbaView = layout.findViewById(R.id.look_size_tab);

        // Every row starts at quantity 1, both in counts and in the counter widget.
        counts.set(i, 1);
        counter.setCount(1);
        counter.setMaxCount(goodsDetails.get(i).goods.goodsBuyLimit);

        // 预售标签
        View preSellTipView = layout.findViewById(R.id.pre_sell_tips);
        TextView preSellDaysTxt = (TextView) layout.findViewById(R.id.pre_sell_days_txt);

        // 选择ICON
        ImageView selectionView = ((ImageView) layout.findViewById(R.id.goods_size_selection));
        selectionView.setVisibility(View.VISIBLE);
        // selectionViews grows only for rendered rows, so its positions match suit indexes only
        // while no earlier goods are sold out.
        selectionViews.add(selectionView);

        ImageLoadUtils.loadImageWithHolder(goodsDetails.get(i).goods.image, imgView, null);
        nameView.setText(goodsDetails.get(i).goods.name);
        // 当点击选中商品时
        SelectionClickListener selectionCallback = createSelectionListener(i, imgView,
                priceView, tipView, counter, selectionView);

        selectionView.setOnClickListener(new SizeSelectClickListener(this, i, selectionView));
        sizeLayout.setSelectionListener(selectionCallback);

        // setSkus uses the goodsDetail argument, while the name, image, price and limits read
        // goodsDetails.get(i), so both must refer to the same item.
        sizeLayout.setSkus(goodsDetail.goodSkus, goodsDetail.skuColorSort, goodsDetail.skuSizeSort);
        layout.findViewById(R.id.goods_size_line).setVisibility(View.VISIBLE);

        if (goodsDetails.get(i).goods.goodsBuyLimit > 0) {
            counter.setMaxCount(goodsDetails.get(i).goods.goodsBuyLimit);
        }
        // 当修改商品的数量时
        CounterChangeListener counterCallback = createCounterListener(i, priceView, tipView,
                counter);
        counter.setOnCountChangeListener(counterCallback);

        // 是否期售
        if (goodsDetails.get(i).goods.futureGoods) {
            preSellTipView.setVisibility(View.VISIBLE);
        } else {
            preSellTipView.setVisibility(View.GONE);
        }

        // 几天后发货
        if (goodsDetails.get(i).goods.futureGoods && goodsDetails.get(i).goods.futureDays > 0) {
            preSellDaysTxt.setVisibility(View.VISIBLE);
            preSellDaysTxt.setText(getResources().getString(R.string.pre_sell_days,
                    goodsDetails.get(i).goods.futureDays));
        } else {
            preSellDaysTxt.setVisibility(View.GONE);
        }

        // The first render shows the unit price and either the stock tip or a choose prompt. A
        // subtotal is recorded only if both choices are already set.
        updatePrice(true, i, priceView, tipView);
        imgView.setOnClickListener(createImageClickListener(i, sizeLayout));
        lookSizeTbaView.setOnClickListener(createSizeTabListener(i));
    }

    /** 每个item中，查看尺码的点击事件 **/
    private ItemClickListener createSizeTabListener(int index) {
        return new SizeTabClickListener(this, index);
    }

    /** 点击每个item的图片 **/
    private ItemClickListener createImageClickListener(final int i, final CartSkuLayout sizeLayout) {
        ItemClickListener callback = new ImageClickListener(this, sizeLayout, i);
        return callback;
    }

    /** 添加、减、改变商品数量 **/
    private CounterChangeListener createCounterListener(final int i, final TextView priceView,
            final TextView tipView, final GoodCounter counter) {
        CounterChangeListener counterCallback = new CounterCallback(this, i, counter, priceView,
                tipView);
        return counterCallback;
    }

    /** 点击选中商品 **/
    private SelectionClickListener createSelectionListener(final int location,
            final CYZSDraweeView imgView, final TextView priceView, final TextView stockView,
            final GoodCounter counter, final ImageView selectedView) {
        // 当点击选中商品时
        SelectionClickListener callback = new SelectionCallback(this, location, counter, imgView,
                selectedView, priceView, stockView);
        return callback;
    }

    private void updateSelectAll(ImageView selectionView, boolean isChecked) {
        // Repaints the clicked item's icon, then recomputes allChecked from every entry in
        // checkedStates. A single false shows the select-all icon as normal; otherwise it shows as
        // selected, and that includes an empty list.
        selectionView.setImageResource(isChecked ? R.drawable.red_pay_selected
                : R.drawable.red_pay_normal);

        allChecked = true;
        for (Boolean b : checkedStates) {
            if (!b) {
                totalSelectionView.setImageResource(R.drawable.red_pay_normal);
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            totalSelectionView.setImageResource(R.drawable.red_pay_selected);
        }
    }

    private void updatePrice(boolean is1st, int i, TextView priceView, TextView tipView) {
        updateStockTip(i, tipView);
        // On the is1st path the view shows the unit price whatever the count, and the subtotal
        // stored is that unit price, not count times price.
        if (is1st) {

            String singleSubtotals = NumberUtil.format(goodsDetails.get(i).goods.price, 2);
            priceView.setText("¥ " + singleSubtotals);

            // 尚未选择完整时不计入小计
            if (stockStates.get(i) == -1 || colorStates.get(i) == -1) {
                return;
            }
            // Parsing the formatted text keeps the stored subtotal equal to what the price view
            // shows.
            subtotals.set(i, Double.parseDouble(singleSubtotals));
            reportPageDuration();
        } else {

            // Example: count 3 at unit price 19.9 gives a subtotal of 59.7.
            double totalAccount = counts.get(i) * unitPrices.get(i);
            String s = NumberUtil.format(totalAccount, 2);
            subtotals.set(i, Double.parseDouble(s));

            // With no SKU unit price, the view falls back to goods.price times the count. The
            // subtotal stays 0, so reportPageDuration leaves this item out of the totals.
            if (unitPrices.get(i) == 0.0) {
                String total = (NumberUtil.format(goodsDetails.get(i).goods.price * counts.get(i), 2));
                priceView.setText("¥ " + total);
            } else {
                priceView.setText("¥ " + s);
            }
            reportPageDuration();
        }
    }

    private void updateStockTip(int i, TextView view) {

        // The first choice is prompted before the second. Stock is read only once both are set, so
        // skuList must then hold a non-null SKU at i.
        if (stockStates.get(i) == -1) {
            view.setText(R.string.good_size_tag1);
        } else if (colorStates.get(i) == -1) {
            view.setText(R.string.good_size_tag2);
        } else {
            view.setText(resources.getString(R.string.good_size_stock, skuList.get(i).stock));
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
    public void onPageDestroy() {
        // Clears the images on the back icon and the select-all icon.
        backButton.setImageResource(0);
        totalSelectionView.setImageResource(0);
    }

    public static void start(Context context, String viewUserId, String suitId, int sourceType,
            String sourceSubType, String extraTag) {
        // No discount extra is added, so screens opened this way show no suit price.
        Intent intent = new Intent(context, GoodsSizeChooserActivity.class);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("suitId", suitId);
        intent.putExtra("extra_source_type", sourceType);
        intent.putExtra("extra_source_sub_type", sourceSubType);
        intent.putExtra("extra_yd_custom", extraTag);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom,
                    android.R.anim.fade_out);
        }
    }

    public static void startForResult(Context context, String viewUserId, String suitId,
            int requestCode, int discount, int sourceType, String sourceSubType, String extraTag) {
        Intent intent = new Intent(context, GoodsSizeChooserActivity.class);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("suitId", suitId);
        intent.putExtra("discount", discount);
        intent.putExtra("extra_source_type", sourceType);
        intent.putExtra("extra_source_sub_type", sourceSubType);
        intent.putExtra("extra_yd_custom", extraTag);
        // Only an Activity can receive a result, so a plain Context starts nothing here.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom,
                    android.R.anim.fade_out);
        }
    }
}
