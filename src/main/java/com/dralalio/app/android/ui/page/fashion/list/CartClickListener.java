/*
 * Click listener that passes its FashionWeeklyActivity to CYZSCartActivity.start each time the
 * view is clicked; it keeps no other state.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.view.View;

import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;

class CartClickListener implements View.OnClickListener {

    final FashionWeeklyActivity activity;

    CartClickListener(FashionWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CYZSCartActivity.start(activity);
    }
}
