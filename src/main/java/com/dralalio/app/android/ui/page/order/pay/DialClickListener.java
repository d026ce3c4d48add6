/*
 * Debounced click handler that sends the user from PayResultActivity to the dial screen through
 * AppContext.goToDialActivity, keeping no state beyond the activity reference.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;

class DialClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    DialClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        AppContext.goToDialActivity(activity);
    }
}
