/*
 * Debounced click handler that shows the WorkShareDialog held by the item view.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;

class ShowShareDialogClickListener extends DebouncedClickListener {
    final StyMyWorkItemView itemView;

    ShowShareDialogClickListener(StyMyWorkItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        WorkShareDialog dialog = itemView.shareDialog;
        // An android.app.Dialog is shown through VdsAgent.showDialog; any other instance is shown
        // through its own show method.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }
}
