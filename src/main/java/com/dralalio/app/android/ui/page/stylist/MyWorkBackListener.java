/*
 * Back-button handler for the my-work screen; the debouncing base class filters rapid repeat taps,
 * and each accepted click calls goBack with the clicked view.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class MyWorkBackListener extends DebouncedClickListener {
    final StyListMyWorkActivity activity;

    MyWorkBackListener(StyListMyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
