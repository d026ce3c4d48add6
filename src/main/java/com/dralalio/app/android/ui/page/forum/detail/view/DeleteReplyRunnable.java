/*
 * Completes a successful non-author delete on the UI thread, just as for the author. It shows the
 * success toast, sets RESULT_OK for the calling activity and finishes the page. The owner's
 * context must be an Activity.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.app.Activity;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteReplyRunnable implements Runnable {
    private final DeleteReplyCallback parent;

    DeleteReplyRunnable(DeleteReplyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(parent.owner.resources.getString(R.string.delete_success));
        ((Activity) parent.owner.context).setResult(Activity.RESULT_OK);
        ((Activity) parent.owner.context).finish();
    }
}
