/*
 * Dialog confirm handler that drops the saved draft for the current issue and then closes the
 * work-creation page.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class WorkCreateExitConfirmListener implements DialogClickListener {
    final StyListWorkCreateActivity activity;

    WorkCreateExitConfirmListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog cYZSAlertDialog) {
        // The draft is cleared before finish(), while issueId is still read from the live
        // activity.
        this.activity.workLayout.clearDraft(this.activity.issueId);
        this.activity.finish();
    }
}
