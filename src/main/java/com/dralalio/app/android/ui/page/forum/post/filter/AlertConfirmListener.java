/*
 * Confirm handler for an alert dialog on the photo editor: it closes the dialog first, then calls
 * exitEdit on the activity.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class AlertConfirmListener implements DialogClickListener {

    final EditPhotoActivity activity;

    AlertConfirmListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        activity.exitEdit();
    }

}
