/*
 * Failure task for the add-to-cart call: it shows the add-to-cart failure toast and hides the
 * chooser's loading indicator.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowErrorTask implements Runnable {
    final CartCallback owner;

    ShowErrorTask(CartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(owner.activity.resources.getString(R.string.add_cart_fail));
        owner.activity.hideLoading();
    }
}
