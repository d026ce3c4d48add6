/*
 * Opens a text dialog asking whether to delete the draft, with cancel and delete buttons.
 * Confirmation is handled by DeleteDraftConfirmListener.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteDraftClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    DeleteDraftClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The dialog is attached to the first entry of ActivityStack's list, so that list must be
        // non-empty when the click happens.
        ImageLoadUtils.createDialogText(ActivityStack.getActivityList().get(0),
                "删除草稿?", null, "取消", "删除", null, new DeleteDraftConfirmListener(this));
    }
}
