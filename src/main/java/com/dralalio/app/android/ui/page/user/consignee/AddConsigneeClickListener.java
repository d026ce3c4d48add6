/*
 * Opens the address editor for a new address from the address list, and tells it whether this
 * would be the user's first address.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AddConsigneeClickListener extends DebouncedClickListener {

    final MyConsigneeActivity activity;

    AddConsigneeClickListener(MyConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A list that was never loaded (null) and an empty list both count as a first address.
        boolean isFirstAdded = activity.shippingList == null || activity.shippingList.size() <= 0;
        EditConsigneeActivity.start(activity, null, isFirstAdded,
                23);
    }
}
