/*
 * Debounced click handler for the header back control on PayResultActivity, passing the clicked
 * view to goBack, as ToolbarBackClickListener also does.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class HeaderBackClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    HeaderBackClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
