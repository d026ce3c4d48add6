/*
 * Dialog button handler that turns post fields carried in an Intent into a PostDraftModel, saves
 * it as a draft, closes the dialog and opens the buyer-show post screen. Content and title come
 * from string extras, and the image and link lists come from serializable extras.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.PostDraftModel;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.utils.DraftStoreUtils;

import java.util.ArrayList;

class PostDraftDialogListener implements DialogClickListener {

    final CYZSOrderDetailActivity activity;
    final Intent intent;

    PostDraftDialogListener(CYZSOrderDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        String postContents = intent.getStringExtra("extra_post_content");
        String postTitle = intent.getStringExtra("extra_title");
        ArrayList mSelectImageUrls = (ArrayList) intent.getSerializableExtra("extra_post_images");
        ArrayList mSelectLinks = (ArrayList) intent.getSerializableExtra("extra_post_links");
        PostDraftModel postDraftModel = new PostDraftModel();
        // A missing or empty content or title is stored as an empty string, while the image and
        // link lists are stored as read and may be null.
        postDraftModel.setPostContent(TextUtils.isEmpty(postContents) ? "" : postContents);
        postDraftModel.setPostTitle(TextUtils.isEmpty(postTitle) ? "" : postTitle);
        postDraftModel.setSelectPhotos(mSelectImageUrls);
        postDraftModel.setPostForumLinks(mSelectLinks);
        // The draft is submitted before the dialog closes and the post screen starts.
        DraftStoreUtils.submitDraftSave(DraftStoreUtils.createDraftStore((String) null), postDraftModel);
        dialog.dismissDialog();
        PostActivity.startBuyerShow(activity);
    }
}
