/*
 * Handles the confirm button of the delete dialog: it starts the delete request for the captured
 * page tag and work id, then closes the dialog.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {
    final StyMyWorkItemView itemView;
    final String pageTag;
    final StyListWork work;
    final int position;

    DeleteConfirmListener(StyMyWorkItemView itemView, String pageTag, StyListWork work, int position) {
        this.itemView = itemView;
        this.pageTag = pageTag;
        this.work = work;
        this.position = position;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // The subscription is stored on the item view so that its onDetachedFromWindow can cancel
        // the request; the reply goes to a DeleteRequestCallback holding this listener.
        itemView.deleteSubscription = StylistApi.deleteWork(pageTag, work.workId)
                .subscribe(new DeleteRequestCallback(this));
        dialog.dismiss();
    }
}
