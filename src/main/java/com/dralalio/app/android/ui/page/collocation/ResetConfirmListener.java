/*
 * Confirm handler for leaving the collocation flow. It reports which step the user left from, and
 * ResetStatCallback handles the statistic response.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ResetConfirmListener implements DialogClickListener {
    final CollocationActivity activity;

    ResetConfirmListener(CollocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // Exits first, then records click 259 with the value from
        // toServerType(stepLay.getCurrentStep()).
        activity.finish();
        // Reading stepLay after finish() still works, because finish only schedules the activity's
        // destruction and leaves its fields intact.
        StatisticsController
                .getInstance(activity)
                .statClickWithSubType(
                        259,
                        String.valueOf(activity.toServerType(activity.stepLay.getCurrentStep())), "",
                        new ResetStatCallback(this));
    }
}
