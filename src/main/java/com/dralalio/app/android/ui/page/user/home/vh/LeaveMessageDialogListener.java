/*
 * Click handler for the leave-a-message dialog button: it opens the feedback list, then dismisses
 * the dialog it was called from.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

/**
 * 留言弹窗的点击事件
 */

class LeaveMessageDialogListener implements DialogClickListener {

    final ServicePhoneVH holder;

    LeaveMessageDialogListener(ServicePhoneVH vh) {
        this.holder = vh;
    }

    @Override
    public void onClick(CYZSAlertDialog dlg) {
        //进入"反馈列表"
        FeedbackListActivity.start(holder.mContext);
        // Dismissal uses the dialog passed in, so one listener can serve any CYZSAlertDialog.
        dlg.dismiss();
    }

}
