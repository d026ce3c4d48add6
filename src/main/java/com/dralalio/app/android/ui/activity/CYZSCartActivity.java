/*
 * Shows a shopping cart whose items come grouped by seller, and lets the user pick items to pay
 * for or, in edit mode, items to delete. onCreate builds the views, binds the click listeners and
 * calls loadCart, which shows the loading state and asks CartController for the cart through a
 * callback object. onResume reloads when needRefresh is set or when AppContext.cartChangeCount
 * differs from lastRefreshCount. Two selection lists are kept, selectedSkus for paying and
 * editSelectedSkus for edit mode, and getActiveSelection picks one by editMode, so totals, counts
 * and select-all follow the current mode. Payment selections are saved to CartSelectionStore on
 * stop and restored in refreshSkuSelection.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CartSkuAdapter;
import com.dralalio.app.android.bean.CartCoupon;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.ApiController;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.db.CartSelectionStore;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.SwipListRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 购物车
 */
public class CYZSCartActivity extends BaseActivity {

    //分店商品列表
    List<UserSku> userSkus;
    //优惠券列表
    List<CartCoupon> coupons;
    /**
     * Created lazily in requestCart from AppContext.baseContext; deleteSkus and loadCoupons call
     * it directly, so they assume requestCart has already run.
     */
    private CartController cartController;
    //辅助数据计数
    int lastRefreshCount = 0;

    /**
     * initViews hands this layout the cart list view (rootLayout.listView).
     */
    private SwipListRelativeLayout rootLayout;

    private TextView titleText;
    TextView rightText;
    private ImageView paySelection;
    private View paySelectionLay;
    private TextView totalPriceText;
    TextView couponPriceText;
    //购物车总价
    private double totalPrice;
    //购物车总原价
    @SuppressWarnings("unused")
    private double totalOriginalPrice;
    private TextView goToPayText;
    private View bottomNormalLay, bottomEditLay;
    private View contentLay;
    private View deleteSelect;
    View deleteSoldOut;
    private View requestBad;
    private SwipeMenuListView userSkuList;
    private RelativeLayout emptyLay;

    //编辑模式
    public boolean editMode;
    public CartSkuAdapter adapter;

    //当前加载数据来源中全部商品
    List<OrderSKU> allSkus = new LinkedList<OrderSKU>();

    List<OrderSKU> pendingSkus = new ArrayList<OrderSKU>();
    /**
     * Set by onResume or by a request-code-24 result; while true, refreshAdapter builds a new
     * adapter and leaves edit mode instead of only swapping the data.
     */
    boolean needRefresh;
    /**
     * Items chosen for payment outside edit mode; refreshSkuSelection rebuilds it from
     * CartSelectionStore, and saveSelection writes it back.
     */
    ArrayList<OrderSKU> selectedSkus = new ArrayList<OrderSKU>();
    /**
     * Items marked in edit mode; it survives reloads, because refreshSkuSelection re-marks
     * matching items, and only resetEditMode empties it.
     */
    ArrayList<OrderSKU> editSelectedSkus = new ArrayList<OrderSKU>();
    /**
     * Scratch list that groupSkusByUser rebuilds each time; each UserSku here has only userId and
     * SkuList filled, and the lists share OrderSKU objects with the cart.
     */
    private ArrayList<UserSku> groupedSkus = new ArrayList<UserSku>();

    /**
     * Holds the last result of isAllSelected, or the value passed to sendEditModeMessage.
     */
    boolean allSelected;
    //购物车数据请求中
    boolean loading;

    /**
     * Receives message codes 2, 3 and 4 sent from this class; onDestroy drops every pending
     * message so none is handled after the screen is gone.
     */
    public Handler cartHandler = new CartHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_lay);
        initViews();
        bindListeners();
        loadCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("cart showRefresh:" + needRefresh);
        // The loading flag stops a second request while one is running; needRefresh is forced true
        // so that refreshAdapter rebuilds the adapter after a counter-triggered reload.
        if (!loading && (needRefresh || AppContext.cartChangeCount != lastRefreshCount)) {
            needRefresh = true;
            loadCart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on stop keeps the payment selection when the user leaves the screen;
        // saveSelection does nothing before an adapter exists.
        saveSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cartHandler != null) {
            // Passing null removes every callback and message, including a code 4 that
            // calculateTotal delayed by 500 ms.
            cartHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initViews() {
        rootLayout = (SwipListRelativeLayout) findViewById(R.id.root_lay);
        titleText = (TextView) findViewById(R.id.title_txt);
        rightText = (TextView) findViewById(R.id.right_text);
        rightText.setVisibility(View.GONE);
        paySelection = (ImageView) findViewById(R.id.pay_selection);
        paySelectionLay = findViewById(R.id.pay_selection_lay);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        couponPriceText = (TextView) findViewById(R.id.coupon_price);
        goToPayText = (TextView) findViewById(R.id.go_to_pay);
        bottomNormalLay = findViewById(R.id.bottom_normal_lay);
        bottomEditLay = findViewById(R.id.bottom_edit_lay);
        deleteSelect = findViewById(R.id.delete_select);
        deleteSoldOut = findViewById(R.id.delete_slod_out);
        // title 文字
        rightText.setText("编辑");
        rightText.setTextColor(getResources().getColor(R.color.cyzs_gray_333333));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleText.setText(R.string.my_cart);
        //初始化
        contentLay = findViewById(R.id.content_lay);
        requestBad = findViewById(R.id.request_bad);
        userSkuList = (SwipeMenuListView) findViewById(R.id.user_sku_list);
        rootLayout.listView = userSkuList;
        emptyLay = (RelativeLayout) findViewById(R.id.empty_lay);
        // The empty view is added only once here; showState later just toggles the visibility of
        // emptyLay.
        showEmptyView(emptyLay);
        userSkuList.setDivider(null);
    }

    private void bindListeners() {
        paySelectionLay.setOnClickListener(new PaySelectionClickListener(this));
        goToPayText.setOnClickListener(new GoToPayClickListener(this));
        requestBad.findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
        deleteSoldOut.setOnClickListener(new DeleteSoldOutClickListener(this));
        deleteSelect.setOnClickListener(new DeleteSelectClickListener(this));
    }

    /**
     * 当bottomNormalLay和bottomEditLay状态切换的时候调用一次即可
     */
    final void updateBottomBar() {
        if (editMode) {
            bottomNormalLay.setVisibility(View.GONE);
            bottomEditLay.setVisibility(View.VISIBLE);
        } else {
            bottomNormalLay.setVisibility(View.VISIBLE);
            bottomEditLay.setVisibility(View.GONE);
        }
    }

    public void loadCart() {
        // While loading is true onResume will not start another load; nothing in this class sets
        // it back to false.
        loading = true;
        showState(2);
        requestCart();
    }

    final void requestCart() {
        if (cartController == null) {
            cartController = CartController.getInstance(AppContext.baseContext);
        }
        cartController.requestCart(new CartLoadCallback(this));
    }

    final View.OnClickListener createSelectAllListener() {
        return new SelectAllClickListener(this);
    }

    /**
     * Leaves edit mode: empties editSelectedSkus, restores the right-hand label and swaps the
     * bottom bar; refreshAdapter calls it whenever it rebuilds the adapter.
     */
    private void resetEditMode() {
        editMode = false;
        rightText.setText("编辑");
        editSelectedSkus.clear();
        updateBottomBar();
    }

    final void loadCoupons() {
        // Coupons are requested only when the cart has items and the coupon list is either not
        // loaded yet (null) or non-empty, so an empty list from an earlier load stops further
        // requests.
        if (userSkus != null && !userSkus.isEmpty() && (coupons == null || !coupons.isEmpty())) {
            // 优惠券数据
            cartController.requestCoupons(new CouponLoadCallback(this));
        }
    }

    //当前购物车请求到的数据
    private void setUserSkus(List<UserSku> skus) {
        // A null result shows the failure state (1) and keeps the previous userSkus.
        if (skus != null) {
            userSkus = skus;
        } else {
            showState(1);
        }
    }

    /**
     * 从加载的userSkus即外部数据源初始化内部购物车中部分,包括allSkus的来源数据：
     * 从本地存储中初始化选中的数据
     * */
    final void refreshSkuSelection() {
        // 清除数据
        if (selectedSkus != null) {
            selectedSkus.clear();
        }

        if (allSkus != null) {
            allSkus.clear();
        }

        // 选定的选中的商品
        for (UserSku userSku : this.userSkus) {
            for (OrderSKU orderSKU : userSku.SkuList) {
                // 刷新可以购买的被选中的商品
                orderSKU.mHasSelected = (orderSKU.canBuy && CartSelectionStore.isSelected(orderSKU));
                if (orderSKU.mHasSelected) {
                    selectedSkus.add(orderSKU);
                }
                // Matching uses contains, so edit marks carry over only when OrderSKU equality
                // matches old and newly loaded objects; this sets flags to true and never clears
                // them.
                if (editSelectedSkus.contains(orderSKU)) {
                    orderSKU.mEditHasSelect = true;
                }
            }
            // allSkus receives every item, including ones that cannot be bought, in seller order.
            allSkus.addAll(userSku.SkuList);
        }
    }

    final void refreshAdapter() {
        if (adapter != null && !needRefresh) {
            adapter.setData(userSkus);
            adapter.notifyDataSetChanged();
        } else {
            resetEditMode();
            adapter = new CartSkuAdapter(this, userSkus, userSkuList);
            userSkuList.setAdapter(adapter);
        }
    }

    /**
     * Sums over allSkus by each item's mHasSelected flag, whatever the mode; for example, price
     * 12.5 × count 2 plus 30 × count 1 gives totalPrice 55.0. It then sends code 4 at once.
     */
    public void refreshSelectedTotal() {
        totalPrice = 0;
        totalOriginalPrice = 0;
        for (OrderSKU orderSKU : allSkus) {
            if (orderSKU.mHasSelected) {
                totalPrice += orderSKU.price * orderSKU.count;
                totalOriginalPrice += orderSKU.originalPrice * orderSKU.count;
            }
        }
        updatePriceText();
        cartHandler.sendEmptyMessage(4);
    }

    /**
     * 刷新总价和全选状态
     */
    public void refreshTotal() {
        // 编辑非编辑模式都刷新
        calculateTotal();
        // 更新选中按钮
        updatePaySelection();
    }

    private void calculateTotal() {
        totalPrice = 0;
        totalOriginalPrice = 0;

        // Unlike refreshSelectedTotal, this sums the active list, so in edit mode the total covers
        // the items marked for editing.
        for (OrderSKU orderSKU : getActiveSelection()) {
            totalPrice += orderSKU.price * orderSKU.count;
            totalOriginalPrice += orderSKU.originalPrice * orderSKU.count;
        }

        // 更新总价体现
        updatePriceText();
        // Removing any pending code 4 before queuing a new one 500 ms ahead means a burst of
        // quantity or selection changes yields one message, 500 ms after the last change.
        cartHandler.removeMessages(4);
        cartHandler.sendEmptyMessageDelayed(4, 500);
    }

    final void updatePaySelection() {
        allSelected = isAllSelected();
        setPaySelectionImage(allSelected);
    }

    public void updatePriceText() {
        // The color span starts at character 3, so the first three characters of the formatted
        // pay_total_price text stay plain and the rest, up to the end, is colored.
        SpannableStringBuilder builder = new SpannableStringBuilder(resources.getString(R.string.pay_total_price, totalPrice));
        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 3, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceText.setText(builder);
        // 加减操作, 更新去支付
        goToPayText.setText(buildGoToPayText());
    }

    /**
     * Same display as updatePriceText, but with an amount supplied by the caller; the totalPrice
     * field is left unchanged.
     */
    public void showTotalPrice(double attchedTotalPrice) {
        SpannableStringBuilder builder = new SpannableStringBuilder(resources.getString(R.string.pay_total_price, attchedTotalPrice));
        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 3, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceText.setText(builder);
        // 加减操作, 更新去支付
        goToPayText.setText(buildGoToPayText());
    }

    private String buildGoToPayText() {
        StringBuilder stringBuilder = new StringBuilder();
        int countSku = 0;

        // Counts units, not lines: it adds up the quantities of active items that are both buyable
        // and selected, so counts 2 and 1 give 3, and 0 falls back to the plain label.
        for (int i = 0; i < getActiveSelection().size(); i++) {
            OrderSKU sku = getActiveSelection().get(i);
            if (sku.canBuy && sku.mHasSelected) {
                countSku += sku.count;
            }
        }
        String payText = countSku == 0 ? resources.getString(R.string.cart_go_pay) : resources.getString(R.string.cart_go_pay_with_num, countSku);
        stringBuilder.append(payText);
        return stringBuilder.toString();
    }

    /**
     * 某件 sku 改变选中状态
     */
    public void onSkuSelectChanged(OrderSKU sku) {
        // Brings the active list in line with the item's own flag as reported by isHasSelect, and
        // the contains checks keep duplicates out; the caller must set the flag first.
        if (sku.isHasSelect()) {
            if (!getActiveSelection().contains(sku)) {
                getActiveSelection().add(sku);
            }
        } else {
            if (getActiveSelection().contains(sku)) {
                getActiveSelection().remove(sku);
            }
        }

    }

    /**
     * 按店家归类入待操作的sku, 计算 总价
     */
    final void groupSkusByUser() {
        groupedSkus.clear();
        UserSku userSku = null;
        // For each active item, a linear search finds its seller's group by userId.equals, so
        // orderSKU.userId must not be null; items from sellers A, B, A give two groups, with A
        // holding two items.
        for (OrderSKU orderSKU : getActiveSelection()) {
            userSku = null;
            Iterator<UserSku> itUserSku = groupedSkus.iterator();
            while (itUserSku.hasNext()) {
                UserSku item = itUserSku.next();
                if (orderSKU.userId.equals(item.userId)) {
                    item.SkuList.add(orderSKU);
                    userSku = item;
                    break;
                }
            }

            if (userSku == null) {
                userSku = new UserSku();
                userSku.userId = orderSKU.userId;
                userSku.SkuList = new ArrayList<OrderSKU>();
                userSku.SkuList.add(orderSKU);
                groupedSkus.add(userSku);
            }
        }

        // 重新计算每个商家的总价
        if (!groupedSkus.isEmpty())
            requestCartPrice();
        else {
            for (UserSku o : userSkus) {
                o.discountTip = "";
                o.totalPrice = 0.0;
            }
            adapter.setData(userSkus);
            adapter.notifyDataSetChanged();
        }

    }

    public void requestCartPrice() {
        CartController.getInstance(this).calculatePrice(this.groupedSkus, new CartPriceCallback(this));
    }

    /**
     * 选择全部或全部不选
     */
    private void selectAll(boolean selected) {
        // Rebuilds allSkus along with the active list; outside edit mode, items that cannot be
        // bought keep their flag and are never added.
        getActiveSelection().clear();
        allSkus.clear();
        List<OrderSKU> categorySkuList;

        for (UserSku userSku : userSkus) {
            categorySkuList = userSku.SkuList;
            for (OrderSKU orderSKU : categorySkuList) {
                allSkus.add(orderSKU);
                if (orderSKU.canBuy || editMode) {// 非编辑模式设置可购买的项的被选中状态
                    orderSKU.setHasSelect(selected);
                    if (selected) {
                        getActiveSelection().add(orderSKU);
                    }
                }
            }

        }
        adapter.notifyDataSetChanged();
    }

    private ArrayList<OrderSKU> getActiveSelection() {
        return editMode ? editSelectedSkus : selectedSkus;
    }

    private void setPaySelectionImage(boolean selected) {
        paySelection.setImageResource(selected ? R.drawable.red_pay_selected
                : R.drawable.pay_normal);
    }

    /**
     * Both views are found in initViews, so this returns false only if showState runs before that.
     */
    private boolean isViewsReady() {
        return contentLay != null && requestBad != null;
    }

    /***
     * 删除选中的sku
     */
    public void deleteSkus(final List<OrderSKU> skuList, final boolean removeSoldOutSku) {
        // Shows loading and reports event 187 through ApiController, then asks the controller to
        // remove the items; DeleteSkusCallback receives the list and the sold-out flag to handle
        // the result.
        showLoading();
        ApiController.getInstance(this).sendEvent(187, "", "", new DeleteEventCallback(this));
        cartController.removeSkus(skuList, new DeleteSkusCallback(this, removeSoldOutSku, skuList));
    }

    private boolean isAllSelected() {
        // Stops at the first qualifying item that is not selected; if no item qualifies (an empty
        // cart, or nothing buyable outside edit mode), the result stays false.
        boolean selectedAll = false;
        for (OrderSKU sku : allSkus) {
            if (editMode || sku.canBuy) {
                selectedAll = sku.isHasSelect();
                if (!selectedAll) {
                    break;
                }
            }
        }
        return selectedAll;
    }

    private void sendEditModeMessage(boolean selectedAll) {
        allSelected = selectedAll;
        // Code 2 is sent when everything is selected and code 3 otherwise.
        cartHandler.sendEmptyMessage(allSelected ? 2 : 3);
    }

    @SuppressWarnings("deprecation")
    protected void showEmptyView(RelativeLayout emptyLay) {
        // The view is inflated without a parent; the centering rule (-1 is RelativeLayout.TRUE)
        // goes on emptyLay itself before the view is added.
        View emptyView = inflater.inflate(R.layout.tip_no_data, null);
        if (emptyView != null) {
            emptyView.setEnabled(false);
            BundleUtils.loadImage(emptyView.findViewById(R.id.no_data_img), R.drawable.no_data);
            TextView tipText = (TextView) emptyView.findViewById(R.id.no_data_text);
            tipText.setText(R.string.cart_with_no_goods);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            emptyLay.setLayoutParams(params);
            emptyLay.addView(emptyView);
        }
    }

    /**
     * 把选中的sku保存到本地
     */
    final void saveSelection() {
        if (adapter != null) {//进入过购物车页面才保存选择项
            CartSelectionStore.saveSelected(selectedSkus);
        }
    }

    /**
     * @param state 0：显示内容，1：显示加载失败，2：显示loading，3:显示空购物车
     */
    public void showState(int state) {
        // Does nothing until the views exist; any unknown state behaves like loading (2).
        if (isViewsReady()) {
            switch (state) {
                case 0:
                    hideLoading();
                    contentLay.setVisibility(View.VISIBLE);
                    requestBad.setVisibility(View.GONE);
                    emptyLay.setVisibility(View.GONE);
                    break;
                case 1:
                    hideLoading();
                    contentLay.setVisibility(View.GONE);
                    requestBad.setVisibility(View.VISIBLE);
                    emptyLay.setVisibility(View.GONE);
                    break;
                case 2:
                    showLoading();
                    contentLay.setVisibility(View.GONE);
                    requestBad.setVisibility(View.GONE);
                    emptyLay.setVisibility(View.GONE);
                    break;
                case 3:
                    hideLoading();
                    contentLay.setVisibility(View.GONE);
                    requestBad.setVisibility(View.GONE);
                    emptyLay.setVisibility(View.VISIBLE);
                    break;
                default:
                    showLoading();
                    contentLay.setVisibility(View.GONE);
                    requestBad.setVisibility(View.GONE);
                    emptyLay.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The result must be set before super.finish, or the caller would not receive it.
        putCartResult();
        super.finish();
    }

    /**
     * 返回购物车商品数量
     */
    private void putCartResult() {
        Intent intent = new Intent();
        // cartCount is attached only once an adapter exists, which means the cart was shown;
        // result code 22 is set either way.
        if (adapter != null) {//需要保存购物车数量
            intent.putExtra("cartCount", getCartCount());
        }
        setResult(22, intent);
    }

    /**
     * 购物车商品总数
     */
    @SuppressWarnings("boxing")
    private int getCartCount() {
        // Adds up the quantities of every item, including ones that cannot be bought; counts 2 and
        // 1 give 3.
        int count = 0;
        for (OrderSKU orderSKU : allSkus) {
            count += orderSKU.count;
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 24 is handled; the needRefresh it sets is acted on in
        // onResume, which Android runs after onActivityResult.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 24:
                        needRefresh = data.getBooleanExtra("refresh_cart", false);
                        break;
                }
                break;
        }
    }

    @Override
    public void onPageDestroy() {
        // Clears the selection icon's image when the page is torn down.
        paySelection.setImageResource(0);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CYZSCartActivity.class);
        context.startActivity(intent);
    }
}
