/*
 * Represents the cart list's advertisement row. The adapter stores one instance in its item list
 * as the ad row's marker, and also creates one per recycled ad view. Binding draws the cart
 * activity's ad image into the view.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;

public class CartAdViewHolder extends CartBaseViewHolder {

    final CartSkuAdapter adapter2;
    private View view;

    CartAdViewHolder(CartSkuAdapter adapter, View view) {
        super(adapter, view);
        adapter2 = adapter;
        this.view = view;
        // A null view is passed when the adapter builds the marker for its item list, so the
        // holder inflates its own advertisement layout.
        if (this.view == null) {
            this.view = adapter.inflater.inflate(R.layout.view_cart_advertisement, null);
        }
    }

    @Override
    public void bind(Object obj, int position) {
        // Both obj and position are ignored, and the context is cast, so the adapter's context
        // must be a CYZSCartActivity.
        AdvertisementImageVH.Companion.bindAd(view, ((CYZSCartActivity) adapter2.context).image, false, adapter2.topicsPage);
    }

}
