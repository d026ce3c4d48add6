/*
 * Plain data for a group's bottom order-summary row: a selection flag, coupons, label, amount,
 * quantity and a flag.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.dralalio.app.android.bean.Coupon;

import java.util.List;

public class CartSkuBottomInfo {
    public boolean selected;
    public List<Coupon> coupons;
    public String label;
    public double amount;
    public int quantity;
    public boolean flagged;
}
