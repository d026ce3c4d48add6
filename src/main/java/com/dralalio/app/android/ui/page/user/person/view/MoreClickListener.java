/*
 * Opens the card's share dialog, prepared earlier in ContentWorkItemView.bind, when the more view
 * is tapped.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;

class MoreClickListener extends DebouncedClickListener {

    final ContentWorkItemView workItemView;

    MoreClickListener(ContentWorkItemView workItemView) {
        this.workItemView = workItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When the dialog is an android.app.Dialog it is shown through VdsAgent.showDialog;
        // otherwise show() is called directly.
        if (!(workItemView.shareDialog instanceof Dialog)) {
            workItemView.shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) workItemView.shareDialog);
        }
    }
}
