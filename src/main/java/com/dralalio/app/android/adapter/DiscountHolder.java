/*
 * Holds the price text and selected marker that DiscountAdapter finds once per row and reuses in
 * bindItem.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 优惠券Holder
 */
public class DiscountHolder {

    final DiscountAdapter adapter;

    TextView priceText;
    View selectedView;

    public DiscountHolder(DiscountAdapter discountAdapter) {
        adapter = discountAdapter;
    }
}
