/*
 * Confirm handler for the dialog that the result page's FAQ button opens. It starts
 * CollocationActivity with argument 1, closes the dialog and sends click statistic 151 with
 * subtype "3". It reaches the result activity through the ShowDialogClickListener that created it.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ClearDialogListener implements DialogClickListener {
    final ShowDialogClickListener owner;

    ClearDialogListener(ShowDialogClickListener target) {
        owner = target;
    }

    @Override
    public void onClick(CYZSAlertDialog d) {
        //重新进入定制搭配
        CollocationActivity.start(owner.activity, 1);
        d.dismiss();

        //统计
        StatisticsController
                .getInstance(owner.activity)
                .statClickWithSubType(151, "3",
                        "", new ClearStatCallback(this));
        // Finishing only after the new CollocationActivity has been started replaces the result
        // page with it, so Back does not return here.
        owner.activity.finish();
    }
}
