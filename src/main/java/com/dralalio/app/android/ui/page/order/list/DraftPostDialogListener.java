/*
 * Turns the extras of a returned result intent into a post draft, saves it, closes the dialog and
 * opens the buyer-show post page. It reads the same intent that MyOrderActivity received in
 * onActivityResult, so the extras must still be on that intent when the button is pressed.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.PostDraftModel;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.PostDraftStore;

import java.util.ArrayList;

class DraftPostDialogListener implements DialogClickListener {

    final MyOrderActivity activity;

    final Intent intent;

    DraftPostDialogListener(MyOrderActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(CYZSAlertDialog alertDialog) {
        String postContent = intent.getStringExtra("extra_post_content");
        String title = intent.getStringExtra("extra_title");
        ArrayList imgList = (ArrayList) intent.getSerializableExtra("extra_post_images");
        ArrayList links = (ArrayList) intent.getSerializableExtra("extra_post_links");

        PostDraftModel draftPost = new PostDraftModel();
        // Empty or missing text is stored as an empty string. Absent image or link lists stay
        // null, because getSerializableExtra returns null for missing keys.
        draftPost.setPostContent(TextUtils.isEmpty(postContent) ? "" : postContent);
        draftPost.setPostTitle(TextUtils.isEmpty(title) ? "" : title);
        draftPost.setSelectPhotos(imgList);
        draftPost.setPostForumLinks(links);

        PostDraftStore store = DraftStoreUtils.createDraftStore((String) null);
        // The save is requested before the dialog closes and before the post page starts.
        DraftStoreUtils.submitDraftSave(store, draftPost);
        alertDialog.dismissDialog();
        PostActivity.startBuyerShow(activity);
    }
}
