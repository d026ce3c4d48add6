/*
 * Fills a cart summary row with a tip, a subtotal, an item count and a coupon hint. bind writes
 * validMode into data.flagged, which hides the tip, price and coupon hint. It then calls
 * setCoupons, setTip, setPrice and setCount in that order. The order matters because setPrice
 * stores the price and rebuilds the hint from the coupons that setCoupons just filtered.
 */
package com.dralalio.app.android.ui.page.cart.custom;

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
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.page.cart.adapter.CartSkuBottomInfo;

import java.util.ArrayList;
import java.util.List;

public class CartSkuBottomItemLay extends RelativeLayout {

    private Context context;
    private Resources resources;
    private TextView tipText;
    private TextView priceText;
    private TextView countText;
    private TextView couponText;
    private List<Coupon> coupons;
    private double price;
    private boolean couponEnabled;
    private CartSkuBottomInfo data;

    public CartSkuBottomItemLay(Context context) {
        super(context);
        initViews();
    }

    public CartSkuBottomItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartSkuBottomItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        resources = getResources();
        context = getContext();
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.cart_sku_bottom_val_item, this);
        countText = (TextView) bottomView.findViewById(R.id.item_count);
        priceText = (TextView) bottomView.findViewById(R.id.item_val);
        couponText = (TextView) bottomView.findViewById(R.id.coupon_text);
        tipText = (TextView) bottomView.findViewById(R.id.item_tip);
    }

    /**
     * A fresh list on each call keeps out coupons from an earlier bind. A null or empty list
     * leaves it empty, which on its own is enough to hide the coupon hint.
     */
    public void setCoupons(List<Coupon> couponList, boolean couponMode) {
        coupons = new ArrayList<>();
        if(couponList == null || couponList.isEmpty()) {
            return;
        }
        for (int i = 0; i < couponList.size(); ++i) {
            Coupon coup = couponList.get(i);
            // Only coupons with status 2 take part in the hint.
            if(coup.status == 2) {
                coupons.add(coup);
            }
        }
        couponEnabled = couponMode;
    }

    public void setTip(String tip) {
        // Needs bind to have set data first; a flagged row hides the tip even when one is given.
        if(TextUtils.isEmpty(tip) || data.flagged) {
            tipText.setVisibility(GONE);
        } else {
            tipText.setText(tip);
            tipText.setVisibility(VISIBLE);
        }
    }

    public void setPrice(double val) {
        if(data.flagged) {
            priceText.setVisibility(GONE);
            couponText.setVisibility(GONE);
        } else {
            price = val;
            priceText.setVisibility(VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(resources.getString(R.string.coupons_item_price_info, val));
            // Colors from the fourth character of the formatted price string to its end.
            ssb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.setting_main_text_color)),
                    3, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            priceText.setText(ssb);
            updateCouponText();
        }
    }

    public void setCount(int count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(resources.getString(R.string.coupons_item_count_info, count));
        // The span starts at index 1 and is as long as the count's digits, so a count of 12 colors
        // indices 1 and 2.
        ssb.setSpan(new ForegroundColorSpan(resources.getColor(R.color.setting_main_text_color)),
                1, String.valueOf(count).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        countText.setText(ssb);
    }

    public void updateCouponText() {
        // Hidden when coupons are off for this row, none qualify, or the row is flagged.
        if(!couponEnabled || coupons == null || coupons.isEmpty() || data.flagged) {
            couponText.setVisibility(GONE);
            return;
        }
        String text = buildCouponText(price);
        if(TextUtils.isEmpty(text)) {
            couponText.setVisibility(GONE);
        } else {
            couponText.setVisibility(VISIBLE);
            couponText.setText(text);
        }
    }

    private String buildCouponText(double price) {
        Coupon guideCoupon = null;
        Coupon validCoupon = null;
        for (int i = 0; i < coupons.size(); ++i) {
            Coupon curr = coupons.get(i);
            // Coupons whose threshold is above the price are candidates for a guide hint; all the
            // others already apply.
            if(curr.reachPrice > price) {
                if(guideCoupon == null || isHigherThreshold(guideCoupon, curr)) {
                    guideCoupon = curr;
                }
            } else {
                if(validCoupon == null || isBetterCoupon(validCoupon, curr)) {
                    validCoupon = curr;
                }
            }
        }
        // A guide hint wins over an applicable coupon. At price 80 with coupons of threshold 100
        // and 10 off, threshold 150 and 30 off, and threshold 50 and 5 off, the guide is the
        // threshold-100 coupon and the text shows 20 still to spend.
        if(guideCoupon != null) {
            return resources.getString(R.string.cart_guide_coupon_text,
                    guideCoupon.reachPrice - price, guideCoupon.getReachPriceStr(), guideCoupon.getFavorablePriceStr());
        } else if(validCoupon != null) {
            // A threshold of zero uses the universal wording, which passes only the discount.
            if(validCoupon.reachPrice == 0) {
                return resources.getString(R.string.cart_universal_coupon_text, validCoupon.getFavorablePriceStr());
            } else {
                return resources.getString(R.string.cart_valid_coupon_text, validCoupon.getReachPriceStr(), validCoupon.getFavorablePriceStr());
            }
        }
        // Reached only when coupons is empty, since every coupon falls into one of the two groups.
        return "";
    }

    /**
     * True when another is the better applicable coupon: a larger discount, or the same discount
     * with a lower threshold.
     */
    public boolean isBetterCoupon(Coupon current, Coupon another) {
        return current.favorablePrice < another.favorablePrice || (current.favorablePrice == another.favorablePrice && current.reachPrice > another.reachPrice);
    }

    /**
     * True when another is the closer guide: a lower threshold, or the same threshold with a
     * larger discount.
     */
    private boolean isHigherThreshold(Coupon some, Coupon another) {
        return some.reachPrice > another.reachPrice || (some.reachPrice == another.reachPrice && some.favorablePrice < another.favorablePrice);
    }

    public void bind(CartSkuBottomInfo data, boolean validMode) {
        this.data = data;
        // Writes into the caller's info object, so the flag stays on it after this call.
        data.flagged = validMode;
        setCoupons(data.coupons, data.selected);
        setTip(data.label);
        setPrice(data.amount);
        setCount(data.quantity);
    }
}
