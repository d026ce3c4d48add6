/*
 * Handles the positive button of the test dialog. It casts the fragment's activity to
 * CollocationActivity and shows its step form. It then dismisses the dialog and sends a click
 * statistic, whose reply CollocationStatCallback handles.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.collocation.CollocationActivity;

class DialogConfirmCallback implements DialogClickListener {
    final ShowDialogClickListener showDialogListener;

    DialogConfirmCallback(ShowDialogClickListener parent) {
        this.showDialogListener = parent;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        ((CollocationActivity) showDialogListener.stub.activity).showStepForm();

        dialog.dismiss();
        StatisticsController.getInstance(showDialogListener.stub.activity).statClickSubType(151, 3, "",
                new CollocationStatCallback(this));
    }
}
