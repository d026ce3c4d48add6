/*
 * Debounced click handler that opens MyPayActivity's group discount popup, passing the item list,
 * enabled flag and channel fixed at construction unchanged to showGroupDiscountPopup.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.List;

class PayChannelClickListener extends DebouncedClickListener {
    final MyPayActivity activity;
    final List items;
    final boolean enabled;
    final String channel;

    PayChannelClickListener(MyPayActivity activity, List items, boolean enabled, String channel) {
        this.activity = activity;
        this.items = items;
        this.enabled = enabled;
        this.channel = channel;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.showGroupDiscountPopup(items, enabled, channel);
    }
}
