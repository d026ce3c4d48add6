/*
 * Debounced click handler for the toolbar back control, passing the clicked view to
 * PayResultActivity.goBack, as HeaderBackClickListener also does.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ToolbarBackClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    ToolbarBackClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
