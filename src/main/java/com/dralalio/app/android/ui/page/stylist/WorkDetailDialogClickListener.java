/*
 * Debounced click handler on the work detail page that shows the activity's progress dialog, but
 * only when a share result and the dialog both exist.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkDetailDialogClickListener extends DebouncedClickListener {
    final StyWorkDetailActivity activity;

    WorkDetailDialogClickListener(StyWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (this.activity.shareWorkReturn != null && this.activity.progressDialog != null) {
            // Dialog instances go through the GrowingIO agent's showDialog; anything else is shown
            // directly.
            if (this.activity.progressDialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) this.activity.progressDialog);
            } else {
                this.activity.progressDialog.show();
            }
        }
    }
}
