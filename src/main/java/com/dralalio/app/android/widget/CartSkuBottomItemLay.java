/*
 * Fills a cart's bottom summary bar from a CartBottomInfo. bindSku is the entry point: it stores
 * the info and then, in order, filters coupons, writes the total price, the discount tip and the
 * selected count. In edit mode the price, coupon tip and discount tip are hidden. The coupon tip
 * is rebuilt from the stored total and filtered coupons each time the total changes.
 * setDiscountTip, setTotalPrice and updateCouponTip read sku.isEditMode, so they need bindSku to
 * have run first.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CartBottomInfo;
import com.dralalio.app.android.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：购物车Sku item布局
 */
public class CartSkuBottomItemLay extends RelativeLayout {
    public CartSkuBottomItemLay(Context context) {
        super(context);
        initViews();
    }

    public CartSkuBottomItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartSkuBottomItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private TextView selectNumView;
    private TextView totalPriceView;

    private CartBottomInfo sku;
    private List<Coupon> coupons;
    private boolean showCoupon;
    private double totalPrice;

    private TextView couponTipView;
    private TextView discountTipView;

    private Context context;
    private Resources resources;

    private void initViews() {
        resources = getResources();
        context = getContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_bottom_item_lay, this);
        selectNumView = (TextView) view.findViewById(R.id.tv_select_num);
        totalPriceView = (TextView) view.findViewById(R.id.goods_total_price);
        couponTipView = (TextView) view.findViewById(R.id.coupon_tip);
        discountTipView = (TextView) view.findViewById(R.id.discount_tip);
    }

    /**
     * Only coupons with status 2 are kept. showCoupon changes only when the input list is
     * non-empty, so a null or empty list keeps the earlier flag while the kept list becomes empty.
     * The empty list alone hides the tip in updateCouponTip.
     */
    public void setCoupons(List<Coupon> coupons, boolean isShow) {
        this.coupons = new ArrayList<>();
        if (coupons != null && !coupons.isEmpty()) {
            for (int i = 0; i < coupons.size(); i++) {
                Coupon cp = coupons.get(i);
                if (cp.status == 2) {
                    this.coupons.add(cp);
                }
            }
            showCoupon = isShow;
        }
    }

    public void setDiscountTip(String tip) {
        if (TextUtils.isEmpty(tip) || sku.isEditMode) {
            discountTipView.setVisibility(GONE);
        } else {
            discountTipView.setText(tip);
            discountTipView.setVisibility(VISIBLE);
        }
    }

    public void setTotalPrice(double price) {
        if (sku.isEditMode) {
            totalPriceView.setVisibility(GONE);
            couponTipView.setVisibility(GONE);
        } else {
            // totalPrice is stored only outside edit mode. buildCouponTip compares coupon
            // thresholds against this value.
            totalPrice = price;
            totalPriceView.setVisibility(VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(resources.getString(R.string.pay_total_price, price));
            // The colour span starts at character index 3 and runs to the end of the formatted
            // text.
            ssb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 3, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            totalPriceView.setText(ssb);

            updateCouponTip();
        }
    }

    public void setSelectNum(int num) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(resources.getString(R.string.sku_select_num, num));
        // The span covers the digits of num, assuming the formatted string places them right after
        // its first character. For num = 12 the span is [1, 3).
        ssb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 1, 1 + String.valueOf(num).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        selectNumView.setText(ssb);
    }

    public void updateCouponTip() {
        // All four conditions must hold for a tip to show. Otherwise the tip view is hidden, which
        // also covers the empty list left by setCoupons.
        if (showCoupon && coupons != null && !coupons.isEmpty() && !sku.isEditMode) {
            String couponTip = buildCouponTip(totalPrice);
            if (TextUtils.isEmpty(couponTip)) {
                couponTipView.setVisibility(GONE);
            } else {
                couponTipView.setVisibility(VISIBLE);
                couponTipView.setText(couponTip);
            }
        } else {
            couponTipView.setVisibility(GONE);
        }
    }

    /**
     * Coupons whose reachPrice is above the total go to bestNearCoupon, and the rest go to
     * mostCheapCoupon. A near coupon always wins over a reached one. Example with total 80 and
     * coupons (reach 100, off 10), (150, 30), (50, 5): the near candidates are 100 and 150, and
     * the lower threshold 100 wins, giving a gap of 20 that is passed to sku_coupon_near. With
     * total 160, every coupon is reached, and the one with the largest favorablePrice, 30, is
     * chosen.
     */
    private String buildCouponTip(double totalPrice) {
        Coupon bestNearCoupon = null; // 最优但未达到标准的优惠券
        Coupon mostCheapCoupon = null; // 最便宜且已达到标准的优惠券
        // 寻找最优优惠券：1、未达到标准里最优选最接近的 2、达标里选最便宜的
        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon = coupons.get(i);
            if (coupon.reachPrice > totalPrice) { // 未达标
                if (bestNearCoupon == null) {
                    bestNearCoupon = coupon;
                } else {
                    if (isBetterCouponByReach(bestNearCoupon, coupon)) { // new coupon is better
                        bestNearCoupon = coupon;
                    }
                }
            } else { // 已达标
                if (mostCheapCoupon == null) {
                    mostCheapCoupon = coupon;
                } else {
                    if (isBetterCoupon(mostCheapCoupon, coupon)) { // new coupon is better
                        mostCheapCoupon = coupon;
                    }
                }
            }
        }
        String tip = "";
        if (bestNearCoupon != null) {
            tip = resources.getString(R.string.sku_coupon_near, bestNearCoupon.reachPrice - totalPrice, bestNearCoupon.reachPrice, bestNearCoupon.favorablePrice);
        } else if (mostCheapCoupon != null) {
            // The cast truncates, so any threshold below 1 (for example 0.5) uses the no-threshold
            // wording sku_coupon_cheap_2.
            if ((int) mostCheapCoupon.reachPrice == 0) {
                tip = resources.getString(R.string.sku_coupon_cheap_2, mostCheapCoupon.favorablePrice);
            } else {
                tip = resources.getString(R.string.sku_coupon_cheap_1, mostCheapCoupon.reachPrice, mostCheapCoupon.favorablePrice);
            }
        }
        return tip;
    }

    /**
     * Returns true when cpNew gives the larger discount. On equal discounts, the lower reachPrice
     * wins, so the first of two identical coupons is kept.
     */
    public boolean isBetterCoupon(Coupon cpOld, Coupon cpNew) {
        if (cpOld.favorablePrice < cpNew.favorablePrice) {
            return true;
        }
        if (cpOld.favorablePrice == cpNew.favorablePrice && cpOld.reachPrice > cpNew.reachPrice) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when cpNew has a lower threshold, which is closer to the current total. On
     * equal thresholds, the larger discount wins.
     */
    private boolean isBetterCouponByReach(Coupon cpOld, Coupon cpNew) {
        if (cpOld.reachPrice > cpNew.reachPrice) {
            return true;
        }
        if (cpOld.reachPrice == cpNew.reachPrice && cpOld.favorablePrice < cpNew.favorablePrice) {
            return true;
        }
        return false;
    }

    public void bindSku(CartBottomInfo sku, boolean isCart) {
        this.sku = sku;
        // The isCart argument is written into the shared CartBottomInfo as its edit-mode flag,
        // before any setter reads it.
        this.sku.isEditMode = isCart;
        setCoupons(sku.coupons, sku.showCoupon);
        setTotalPrice(sku.totalPrice);
        setDiscountTip(sku.discountTip);
        setSelectNum(sku.selectNum);
    }
}
