/*
 * Forwards each debounced tap on the back button to the web activity's goBack, passing the tapped
 * view along.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackButtonClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    BackButtonClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
