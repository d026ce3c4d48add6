/*
 * Confirm action of the retest dialog. It starts CollocationActivity with argument 1, using the
 * holder's context reached through the parent RetestClickListener, and then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.collocation.CollocationActivity;

final class RetestDialogConfirmListener implements DialogClickListener {
    final RetestClickListener parent;

    @Override
    public final void onClick(CYZSAlertDialog dialog) {
        CollocationActivity.start(this.parent.holder.mContext, 1);
        dialog.dismiss();
    }

    RetestDialogConfirmListener(RetestClickListener parent) {
        this.parent = parent;
    }
}
