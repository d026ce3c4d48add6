/*
 * Redraws the activity's cart badge from AppContext.userCartCount; it must run on the UI thread
 * because it touches views.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

class CartCountUpdateRunnable implements Runnable {
    final CartCountCallback owner;

    CartCountUpdateRunnable(CartCountCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        // Zero or negative counts hide the badge with GONE, so it takes no space.
        if (AppContext.userCartCount > 0) {
            String text;
            TextView textView = this.owner.activity.cartCountView;
            // Counts above 99 show the default_product_count string instead of the number, so 100
            // shows that string while 99 shows "99".
            if (AppContext.userCartCount > 99) {
                text = this.owner.activity.getString(R.string.default_product_count);
            } else {
                text = String.valueOf(AppContext.userCartCount);
            }
            textView.setText(text);
            this.owner.activity.cartCountView.setVisibility(View.VISIBLE);
            return;
        }
        this.owner.activity.cartCountView.setVisibility(View.GONE);
    }
}
