/*
 * Opens EditConsigneeActivity for the tapped row's address with request code 23, which
 * MyConsigneeActivity.onActivityResult handles; it never marks the address as a first add.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;

class EditShippingListener extends DebouncedClickListener {

    final int position;
    final ConsigneeAdapter adapter;

    EditShippingListener(ConsigneeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Ignores the tap if the list is gone or has shrunk below the position captured at bind
        // time.
        if (adapter.items != null && position < adapter.items.size()) {
            ShippingInfo info = (ShippingInfo) adapter.items.get(position);
            EditConsigneeActivity.start((MyConsigneeActivity) adapter.context, info, false, 23);
        }
    }
}
