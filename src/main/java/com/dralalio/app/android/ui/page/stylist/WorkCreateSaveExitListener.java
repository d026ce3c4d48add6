/*
 * Dialog handler that saves the current draft, with the activity's preMaterial and issue id, and
 * then closes the work-creation page.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class WorkCreateSaveExitListener implements DialogClickListener {
    final StyListWorkCreateActivity activity;

    WorkCreateSaveExitListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog cYZSAlertDialog) {
        // The draft is written before finish() is called.
        this.activity.workLayout.saveDraft(this.activity.preMaterial, this.activity.issueId);
        this.activity.finish();
    }
}
