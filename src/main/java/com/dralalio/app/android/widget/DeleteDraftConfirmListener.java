/*
 * Runs when draft deletion is confirmed. It flushes a draft store created for the post's thread
 * id, sends message 105 to the layout's handler, shows a success toast and dismisses the dialog.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteDraftConfirmListener implements DialogClickListener {
    final DeleteDraftClickListener parent;

    DeleteDraftConfirmListener(DeleteDraftClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        DraftStoreUtils.submitDraftFlush(DraftStoreUtils.createDraftStore(parent.layout.postBean.threadId));
        // Sends the same 105 that EditPostClickListener and GotoCommentClickListener send after
        // their actions.
        parent.layout.handler.sendEmptyMessage(105);
        ImageLoadUtils.showResToast(R.string.delete_success);
        dialog.dismiss();
    }
}
