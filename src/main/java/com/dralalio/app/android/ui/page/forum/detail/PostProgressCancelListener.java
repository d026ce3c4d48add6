/*
 * Confirm handler for the waiting dialog shown when a reply is already being posted: it restarts
 * the rotation of the progress layout the post-progress controller finds for key 2, if there is
 * one, then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.widget.PostProgressLayout;

class PostProgressCancelListener implements DialogClickListener {

    final ForumPostDetailActivity activity;

    PostProgressCancelListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        PostProgressLayout progressLayout = AppContext.instance.getPostProgressController().findProgressLayout(2);
        if (progressLayout != null) {
            progressLayout.startRotateAnimation();
        }
        dialog.dismiss();
    }
}
