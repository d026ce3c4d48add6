/*
 * Handles the top-bar share button: each click that reaches onDebouncedClick calls the activity's
 * share method, and that method checks the loaded model itself.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener {
    ShareClickListener(DressManualActivity activity) {
        this.activity = activity;
    }
    final DressManualActivity activity;

    @Override
    public void onDebouncedClick(View v) {
        activity.share();
    }
}
