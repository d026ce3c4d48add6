/*
 * Saves the post form to activity.draftStore as a draft, or flushes the stored draft when the form
 * is fully empty.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.PostDraftModel;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SaveDraftRunnable implements Runnable {

    final PostActivity activity;

    SaveDraftRunnable(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void run() {
        String draftTitle = activity.titleEdit.getText().toString();
        String draftContent = activity.contentEdit.getText().toString();

        // Title, content and photos must all be empty to flush; a title alone, for example, is
        // enough for a draft to be saved.
        if (TextUtils.isEmpty(draftTitle) && TextUtils.isEmpty(draftContent) && activity.selectedPhotos.size() == 0) {
            DraftStoreUtils.submitDraftFlush(activity.draftStore);
            return;
        }

        PostDraftModel draftModel = new PostDraftModel();
        draftModel.setPostTitle(draftTitle);
        draftModel.setPostContent(draftContent);
        draftModel.setSelectPhotos(activity.selectedPhotos);
        draftModel.setPostForumLinks(activity.postForumLinks);
        activity.draftStore.save(draftModel);

        // The toast appears only after a draft is saved, never after a flush.
        ImageLoadUtils.showResToast(R.string.save_submit_tip);

    }
}
