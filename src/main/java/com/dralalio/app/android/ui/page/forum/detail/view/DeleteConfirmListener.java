/*
 * Runs when the delete dialog is confirmed. It starts the delete request through the owner view
 * and then dismisses the dialog at once, without waiting for the server's answer.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;

    DeleteConfirmListener(PostMajorContentView owner, ThreadInfo thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public void onClick(CYZSAlertDialog alertDialog) {
        owner.deletePost(thread);
        alertDialog.dismiss();
    }
}
