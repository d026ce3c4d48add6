/*
 * Draws the header row above a group of cart SKUs and keeps the group's select-all state. bindData
 * picks a promotion header (big image, badge and texts) or a seller header (avatar and name) by
 * whether promotionId is set, then sets the coupon hint and dialog. setOrderSkus must follow
 * bindData: it stores the group's SKUs and derives the header check from them, while
 * toggleSelectAll flips every eligible SKU and reports each to the CartCallback.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.page.cart.CartCallback;
import com.dralalio.app.android.ui.page.cart.adapter.CartSkuGroup;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public class CartSkuUserItemView extends RelativeLayout {

    private ImageView checkIcon;
    private LinearLayout infoLayout;
    private TextView titleText;
    private TextView couponText;
    private TextView detailText;
    private ShapeTextView badgeText;
    private ImageView tagIcon;
    private TextView subtitleText;

    CouponListener selectListener;
    CartSkuGroup skuData;
    private LayoutInflater inflater;
    private CYZSDraweeView skuImage;
    public CouponDialog couponDialog;
    Context context;
    private List<OrderSKU> skus;
    private CYZSDraweeView bigImage;
    private CartCallback callback;
    private View contentArea;

    public CartSkuUserItemView(Context context) {
        super(context);
        this.init(context);
    }

    public CartSkuUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartSkuUserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cart_sku_user_lay, this);
        findViews();
    }

    private void findViews() {
        contentArea = findViewById(R.id.v_cart_sku_group_parent_lay);
        checkIcon = (ImageView) findViewById(R.id.v_cart_sku_selected);
        skuImage = (CYZSDraweeView) findViewById(R.id.v_cart_sku_group_icon);
        tagIcon = (ImageView) findViewById(R.id.v_cart_sku_group_tag);
        titleText = (TextView) findViewById(R.id.tv_cart_sku_group_title);
        couponText = (TextView) findViewById(R.id.tv_cart_sku_group_coupon);

        bigImage = (CYZSDraweeView)findViewById(R.id.v_cart_bg);
        infoLayout = (LinearLayout) findViewById(R.id.ll_top_info);
        badgeText = (ShapeTextView) findViewById(R.id.tv_badge_text);
        subtitleText = (TextView) findViewById(R.id.tv_title_text);
        detailText = (TextView) findViewById(R.id.tv_bottom_text);
    }


    /**
     * Stores the group and writes isEditStatus into it, which setHintText and isAllSelected read
     * later. Each bind replaces the whole view's click listener with either MoreGoodsClickListener
     * or NicknameClickListener.
     */
    public void bindData(CartSkuGroup group, boolean isEditStatus) {
        this.skuData = group;
        this.skuData.editStatus = isEditStatus;
        if (!TextUtils.isEmpty(group.promotionId)){
            ImageLoadUtils.loadImageSized(group.icon,bigImage,200);
            titleText.setText(group.promotionName);
            infoLayout.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.VISIBLE);
            skuImage.setVisibility(View.GONE);

            badgeText.setText(group.typeName);
            subtitleText.setText(group.message);
            detailText.setText(group.linkName);

            setOnClickListener(new MoreGoodsClickListener(this));
        }else {

            infoLayout.setVisibility(View.GONE);
            bigImage.setVisibility(View.GONE);
            skuImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(group.avatarUrl, skuImage);
            titleText.setText(group.userName);

            setOnClickListener(new NicknameClickListener(this));
        }



        // brandAuth must be exactly 1 to show the tag icon; any other value hides it.
        this.tagIcon.setVisibility(group.brandAuth == 1 ? View.VISIBLE : View.GONE);

        setHintText(group.topTip);
        setCoupons(group.coupons);
    }



    /**
     * Hides the coupon link when text is empty or the group is in edit mode; otherwise it shows a
     * fixed resource string, so text only decides visibility.
     */
    public void setHintText(String text) {
        if (TextUtils.isEmpty(text) || skuData.editStatus) {
            couponText.setVisibility(GONE);
        } else {
            couponText.setVisibility(VISIBLE);
            couponText.setText(this.getContext().getString(2131231669));
        }
    }

    /**
     * With no coupons, the click listener is removed and visibility is left to setHintText.
     * Otherwise one CouponDialog per view is created on first use and refilled with the coupons
     * and a new CouponSelectListener on every call.
     */
    public void setCoupons(List<Coupon> coupons) {
        if ((coupons == null) || coupons.isEmpty()) {
            couponText.setOnClickListener(null);
            return;
        }

        if (couponDialog == null) {
            couponDialog = new CouponDialog(this.context, R.style.ShopkeeperCouponDialog);
        }

        couponDialog.showCoupons(coupons);
        couponDialog.setListener(createCouponSelectListener());
        couponText.setOnClickListener(new DialogShowClickListener(this));
    }


    private CouponListener createCouponSelectListener() {
        return new CouponSelectListener(this);
    }


    public void setOrderSkus(List<OrderSKU> skus) {
        this.skus = skus;
        setAllSelected(isAllSelected());
    }


    /**
     * Returns true only if every eligible SKU is selected, and as a side effect sets
     * skuData.buyable. A SKU is eligible if canBuy is set or the group is in edit mode, and edit
     * mode reads mEditHasSelect instead of mHasSelected. A group with no eligible SKU returns
     * false with buyable false; e.g. [canBuy selected, not canBuy, canBuy unselected] gives false
     * with buyable true.
     */
    public boolean isAllSelected() {

        boolean result = false;

        if (skuData != null && skus != null) {

            skuData.buyable = false;

            for (OrderSKU sku : skus) {
                if (sku.canBuy || skuData.editStatus) { //当前组有可以结算的产品
                    if (skuData.editStatus) {
                        result = sku.mEditHasSelect;
                    } else {
                        result = sku.mHasSelected;
                    }
                    skuData.buyable = true;

                    if (!result) {
                        break; //如果为否，则不再循环
                    }
                }
            }
        } else {
            // Without skuData or skus, the method shows a toast and returns false.
            ImageLoadUtils.showToast("setOrderSkus 请在 setData方法后调用");
        }
        return result;

    }


    /**
     * Updates the icon and the group's checked flag together, so toggleSelectAll reads the state
     * that is shown.
     */
    public void setAllSelected(boolean isAllSelected) {
        checkIcon.setImageResource(isAllSelected ? 2130838613 : 2130838511);
        skuData.setChecked(isAllSelected);
    }


    /**
     * Sets each eligible SKU to the opposite of the group's checked flag, notifying the callback
     * for each, then flips the header; SKUs that are not eligible are left alone. Does nothing
     * until setOrderSkus has supplied a list.
     */
    public void toggleSelectAll() {
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                OrderSKU sku = this.skus.get(i);
                if (sku.canBuy || skuData.editStatus) {
                    sku.setHasSelect(!skuData.isChecked());
                    callback.onSkuChanged(sku);
                }
            }
            setAllSelected(!skuData.isChecked());
        }
    }

    public ImageView getCheckIcon() {
        return this.checkIcon;
    }

    public void setSelectListener(CouponListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setCallback(CartCallback callback) {
        this.callback = callback;
    }


}
