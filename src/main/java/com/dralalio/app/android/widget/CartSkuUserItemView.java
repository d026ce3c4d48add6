/*
 * Renders the header row of one user's group in the cart and keeps its pay-selection mark in step
 * with that user's skus. The row shows the user's name, avatar, brand badge and a tip. setData
 * must run before setOrderSkus, isAllSelected, setPaySelected or toggleSelectAll, since they all
 * read the CartUserBean it stores. Edit mode, the all-selected flag and hasSelectableSku live in
 * that bean, and this view writes to it, so other holders of the same bean see the changes. A
 * click listener sits on the tip only while the user has coupons, and one CouponDialog is kept
 * across calls.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CartUserBean;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.activity.CYZSCartActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

/**
 * 购物车中单个用户及其多个sku的条目
 */
public class CartSkuUserItemView extends RelativeLayout {

    public CouponDialog couponDialog;

    private View titleLayout;

    private ImageView paySelection;
    private CYZSDraweeView avatar;
    private ImageView brandAuth;
    private TextView userName;
    private TextView topTip;

    private LayoutInflater inflater;

    private List<OrderSKU> skus;

    CouponListener listener;

    CartUserBean userData;

    Context context;

    public CartSkuUserItemView(Context context) {
        super(context);
        init(context);
    }

    public CartSkuUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartSkuUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cart_sku_user_lay, this);
        bindViews();
    }

    private void bindViews() {
        titleLayout = findViewById(R.id.title_lay);
        paySelection = (ImageView) findViewById(R.id.pay_selection);
        avatar = (CYZSDraweeView) findViewById(R.id.user_avatar);
        brandAuth = (ImageView) findViewById(R.id.brand_auth);
        userName = (TextView) findViewById(R.id.user_name);
        topTip = (TextView) findViewById(R.id.top_tip);
    }

    public void setData(final CartUserBean user, boolean isEditMode) {
        // The mode is written into the bean, so showTip, isAllSelected and toggleSelectAll all
        // follow the value passed here.
        userData = user;
        userData.isEditMode = isEditMode;

        userName.setText(user.userName);
        ImageLoadUtils.loadImage(user.avatarUrl, avatar);
        brandAuth.setVisibility(user.brandAuth == 1 ? VISIBLE : GONE);
        titleLayout.setOnClickListener(new TitleClickListener(this));

        showCoupons(user.coupons);
        showTip(user.tip);
    }

    public void showTip(String tip) {
        // Edit mode hides the tip even when it has text. userData must already be set, which
        // setData does before calling this.
        if (TextUtils.isEmpty(tip) || userData.isEditMode) {
            topTip.setVisibility(GONE);
        } else {
            topTip.setVisibility(VISIBLE);
            topTip.setText(tip);
        }
    }

    public void showCoupons(List<Coupon> coupons) {
        // A null or empty list clears the tip's click listener and returns. Any dialog from an
        // earlier call stays as it was.
        if (coupons == null || coupons.isEmpty()) {
            topTip.setOnClickListener(null);
            return;
        }
        // Only the coupons and the listener are replaced on later calls; the dialog object itself
        // is kept.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(context, R.style.ShopkeeperCouponDialog);
        }
        couponDialog.setCoupons(coupons);
        couponDialog.setCouponListener(createCouponListener());
        topTip.setOnClickListener(new CouponClickListener(this));
    }

    private CouponListener createCouponListener() {
        return new CouponListenerImpl(this);
    }

    public void setOrderSkus(List<OrderSKU> skus) {
        this.skus = skus;
        setPaySelected(isAllSelected());
    }

    /**
     * Only skus that can be bought count, or every sku in edit mode, and the edit or purchase
     * selection flag is read to match. The scan stops at the first unselected sku and returns
     * false when no sku qualifies. For example, outside edit mode with skus [buyable and selected,
     * not buyable, buyable and unselected] it returns false at the third; without the third it
     * returns true.
     */
    public boolean isAllSelected() {
        boolean result = false;
        if (userData != null && skus != null) {
            // Reset on each scan and set again once any qualifying sku is seen, so it tells
            // whether the header has anything to select.
            userData.hasSelectableSku = false;
            for (OrderSKU orderSKU : skus) {
                if (orderSKU.canBuy || userData.isEditMode) {
                    result = userData.isEditMode ? orderSKU.mEditHasSelect : orderSKU.mHasSelected;
                    userData.hasSelectableSku = true;
                    if (!result) {
                        break;
                    }
                }
            }
        } else {
            // Reached when setData or setOrderSkus has not run yet; the method then returns false.
            ImageLoadUtils.showToast("setOrderSkus 请在 setData方法后调用");
        }
        return result;
    }

    public void setPaySelected(boolean selected) {
        paySelection.setImageResource(selected ? R.drawable.red_pay_selected : R.drawable.pay_normal);
        // Dereferences userData, so setData must come first.
        userData.setAllSelected(selected);
    }

    /**
     * Every qualifying sku is set to the opposite of the bean's all-selected flag, and the cart
     * activity is told about each one. context must be a CYZSCartActivity or the cast fails.
     */
    public void toggleSelectAll() {
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                OrderSKU sku = skus.get(i);
                if (sku.canBuy || userData.isEditMode) {
                    // The bean flag changes only after the loop, so every sku in the loop gets the
                    // same new value.
                    sku.setHasSelect(!userData.isAllSelected());
                    ((CYZSCartActivity) context).onSkuSelectChanged(sku);
                }
            }
            setPaySelected(!userData.isAllSelected());
        }
    }

    public ImageView getPaySelection() {
        return paySelection;
    }

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }
}
