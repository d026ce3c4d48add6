/*
 * Confirm handler for the retest dialog that shows retest loading and reports the current step's
 * progress as a click statistic.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogConfirmListener;

class RetestDialogListener implements DialogConfirmListener {

    final CollocationActivity activity;

    RetestDialogListener(CollocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogConfirm(CYZSAlertDialog dialog) {
        activity.showRetestLoading();
        // The callback recomputes this progress for its log, reading the step again when the reply
        // arrives.
        StatisticsController.getInstance(activity).recordClick(259, activity.mapStepToProgress(activity.stepLay.getCurrentStep()), "", new RetestStatCallback(this));
    }
}
