/*
 * Starts payment again on a debounced click, first resetting intentParsed and redrawing the pay
 * button.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SubmitClickListener extends DebouncedClickListener {

    final MyPaySetActivity activity;

    SubmitClickListener(MyPaySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A zero or negative price does nothing.
        if (activity.order.price > 0) {
            activity.payButton.invalidate();
            activity.intentParsed = false;
            activity.requestPayment(64, false,
                    true);
        }
    }
}
