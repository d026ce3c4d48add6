/*
 * Header row for one shop's group in the cart: shows the shopkeeper's name, avatar, brand badge
 * and an optional tip, and owns a select-all button for that shop's SKUs. setData must come before
 * setOrderSkus, since the button state is computed from both the CartShopkeeper and the SKU list.
 * toggleAll writes the new selection into each eligible OrderSKU and reports each change to
 * CYZSCartActivity, and the tip opens a shop coupon dialog when coupons exist.
 */
package com.dralalio.app.android.ui.page.cart;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.AppUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.OnCouponClickListener;
import com.dralalio.app.android.widget.ShopkeeperCouponDialog;

import java.util.List;

public class CartSkuUserItemView extends RelativeLayout {

    Context context;
    private View titleLay;
    private ImageView paySelection, brandAuth;
    private CYZSDraweeView userAvatar;
    private TextView userName, topTip;
    private LayoutInflater inflater;
    /**
     * The shop's SKUs; isAllSelected and toggleAll read and write selection flags on these
     * objects.
     */
    private List<OrderSKU> skus;
    /**
     * Shop data from setData; this view writes isEditMode, hasSelectable and the selected flag
     * into it.
     */
    CartShopkeeper skuData;
    OnCouponClickListener couponListener;
    /**
     * Created on the first non-empty coupon list and reused after that.
     */
    public ShopkeeperCouponDialog couponDialog;

    public CartSkuUserItemView(Context context) {
        super(context);
        init(context);
    }

    public CartSkuUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public CartSkuUserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cart_sku_user_lay, this);
        findViews();
    }

    private void findViews() {
        titleLay = findViewById(R.id.title_lay);
        paySelection = (ImageView) findViewById(R.id.pay_selection);
        userAvatar = (CYZSDraweeView) findViewById(R.id.user_avatar);
        brandAuth = (ImageView) findViewById(R.id.brand_auth);
        userName = (TextView) findViewById(R.id.user_name);
        topTip = (TextView) findViewById(R.id.top_tip);
    }

    /**
     * 设置店主数据
     *
     * @param data       店主相关数据
     * @param isEditMode 是否是编辑状态
     */
    public void setData(CartShopkeeper data, boolean isEditMode) {
        // The edit flag is stored into data before setTopTip runs, since that method reads it to
        // hide the tip in edit mode. The badge shows only when brandAuth equals 1.
        this.skuData = data;
        this.skuData.isEditMode = isEditMode;
        userName.setText(data.name);
        AppUtils.loadImage(data.avatar, userAvatar);
        brandAuth.setVisibility(data.brandAuth == 1 ? View.VISIBLE : View.GONE);
        titleLay.setOnClickListener(new ShopTitleClickListener(this));
        setTopTip(data.topTip);
        showCoupons(data.coupons);
    }

    /**
     * 设置是否显示提示文字
     *
     * @param text 提示文字
     */
    public void setTopTip(String text) {
        // 非编辑状态时才显示
        if (!TextUtils.isEmpty(text) && !skuData.isEditMode) {
            topTip.setVisibility(VISIBLE);
            topTip.setText(text);
        } else {
            topTip.setVisibility(GONE);
        }
    }

    /**
     * 显示店铺优惠
     */
    public void showCoupons(List<Coupon> couponList) {
        // Null or empty coupons create no dialog and clear the tip click.
        if (couponList == null || couponList.isEmpty()) {
            topTip.setOnClickListener(null);
            return;
        }

        // Each call refreshes the dialog's coupons and listener, then makes the tip clickable
        // through TopTipClickListener.
        if (couponDialog == null) {
            couponDialog = new ShopkeeperCouponDialog(context, R.style.ShopkeeperCouponDialog);
        }
        couponDialog.setCoupons(couponList);
        couponDialog.setOnCouponClickListener(createCouponListener());

        topTip.setOnClickListener(new TopTipClickListener(this));
    }

    /**
     * 初始化优惠券点击事件
     */
    private OnCouponClickListener createCouponListener() {
        // A new listener holding this view is made on each call.
        return new ShopCouponClickListener(this);
    }

    /**
     * 设置店铺skus
     */
    public void setOrderSkus(List<OrderSKU> skus) {
        // Recomputes the header state from the new list, so setData must already have run.
        this.skus = skus;
        // 更新顶部按钮状态
        setAllSelected(isAllSelected());
    }

    /**
     * 是否全部选中
     */
    public boolean isAllSelected() {
        // Only SKUs that can be bought, or every SKU in edit mode, are checked; edit mode reads
        // mEditHasSelect and normal mode mHasSelected. The loop stops at the first unselected
        // eligible SKU, so flags true, false, true give false; with no eligible SKU the result is
        // false and hasSelectable stays false.
        boolean isAllSelect = false;
        if (skuData == null || skus == null) {
            AppUtils.showToast("setOrderSkus 请在 setData方法后调用");
            return isAllSelect;
        }

        skuData.hasSelectable = false;
        for (OrderSKU sku : skus) {
            if (sku.canBuy || skuData.isEditMode) {
                if (skuData.isEditMode) {
                    isAllSelect = sku.mEditHasSelect;
                } else {
                    isAllSelect = sku.mHasSelected;
                }
                skuData.hasSelectable = true;
                if (!isAllSelect) {
                    break;
                }
            }
        }
        return isAllSelect;
    }

    /**
     * 设置用户条目选中状态
     *
     * @param hasSelect 是否选中
     */
    public void setAllSelected(boolean hasSelect) {
        // Keeps the icon and skuData's selected flag in step.
        paySelection.setImageResource(hasSelect ? R.drawable.red_pay_selected : R.drawable.pay_normal);
        skuData.setSelected(hasSelect);
    }

    /**
     * 修改选中状态
     */
    public void toggleAll() {
        // skuData.isSelected() is read on every pass but only changes in setAllSelected after the
        // loop, so every eligible SKU gets the same new value. Example: a selected header
        // deselects each buyable SKU, or each SKU in edit mode, and then shows as unselected.
        if (skus == null) {
            return;
        }

        for (int i = 0; i < skus.size(); i++) {
            OrderSKU sku = skus.get(i);

            // 修改数据状态
            if (sku.canBuy || skuData.isEditMode) {
                sku.setHasSelect(!skuData.isSelected());
                // 特别注意 这里是SKU的上下文
                ((CYZSCartActivity) context).onSkuSelectChanged(sku);
            }

        }
        setAllSelected(skuData.isSelected() ? false : true);
    }

    /**
     * 获取选择按钮
     */
    public ImageView getPaySelection() {
        return paySelection;
    }

    public void setCouponListener(OnCouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

}
