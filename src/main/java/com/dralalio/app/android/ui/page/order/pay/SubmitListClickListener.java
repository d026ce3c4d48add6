package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.List;

/**
 * The item list and enabled flag are fixed at construction. A click passes them unchanged to
 * showPlatformDiscountPopup.
 */
class SubmitListClickListener extends DebouncedClickListener {
    final MyPayActivity activity;
    final List items;
    final boolean enabled;

    SubmitListClickListener(MyPayActivity activity, List items, boolean enabled) {
        this.activity = activity;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.showPlatformDiscountPopup(items, enabled);
    }
}
