/*
 * Handles the add-to-cart button and reaches the activity through the init runnable's suit-detail
 * callback.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CartClickListener extends DebouncedClickListener {

    final InitSizeListsRunnable initRunnable;

    CartClickListener(InitSizeListsRunnable initRunnable) {
        this.initRunnable = initRunnable;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A false result means validateAndCollect already prompted for a missing size or colour. A
        // true result can still leave the list empty, for example when every item is unchecked or
        // sold out.
        if (initRunnable.callback.activity.validateAndCollect()) {
            if (!initRunnable.callback.activity.selectedSkus.isEmpty()){
                initRunnable.callback.activity.addToCart();
            }
            else {//cart_promotion
                ImageLoadUtils.showToast(initRunnable.callback.activity.resources.getString(R.string.cart_promotion));
            }
        }
    }
}
