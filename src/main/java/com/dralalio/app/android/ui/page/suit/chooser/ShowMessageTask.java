/*
 * Failure task for the add-to-cart call that carries a server message: it shows the message, or
 * the network-error string when the message is null or empty, and then hides the loading
 * indicator.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowMessageTask implements Runnable {
    final String message;
    final CartCallback owner;

    ShowMessageTask(CartCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(TextUtils.isEmpty(message) ? owner.activity.getString(R.string.error_network) : message);
        owner.activity.hideLoading();
    }
}
