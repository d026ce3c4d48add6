/*
 * Flips the default flag of the address being edited when its toggle is tapped.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DefaultToggleClickListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    DefaultToggleClickListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When this is the first address, the tap is ignored and the flag cannot be flipped here.
        if (!activity.isFirstAdd) {
            activity.updateDefault(false, !activity.shippingInfo.isDefault);
        }
    }
}
