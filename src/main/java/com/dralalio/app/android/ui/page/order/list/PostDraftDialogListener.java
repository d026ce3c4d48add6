/*
 * Dialog button handler that rebuilds a forum post draft from the extras of a returned intent,
 * saves it, then opens PostActivity. Content and title are kept as strings, and images and links
 * as serialized lists. When a board id is present, the board is rebuilt from the id, name and icon
 * extras and passed to the new screen.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.PostDraftModel;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.utils.DraftStoreUtils;

import java.util.ArrayList;

class PostDraftDialogListener implements DialogClickListener {

    final MyOrderActivity activity;
    final Intent data;

    PostDraftDialogListener(MyOrderActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(CYZSAlertDialog cyzsAlertDialog) {
        String boardId = data.getStringExtra("extra_board_id");
        String boardName = data.getStringExtra("extra_board_name");
        String boardIcon = data.getStringExtra("extra_board_icon");
        String postContent = data.getStringExtra("extra_post_content");
        String postTitle = data.getStringExtra("extra_title");
        // These are raw casts; if an extra is absent, getSerializableExtra returns null and the
        // draft receives null for that list.
        ArrayList imageList = (ArrayList) data.getSerializableExtra("extra_post_images");
        ArrayList forumLinks = (ArrayList) data.getSerializableExtra("extra_post_links");

        PostDraftModel draftModel = new PostDraftModel();
        // Null or empty text becomes an empty string, so the draft never holds null content or a
        // null title.
        draftModel.setPostContent(TextUtils.isEmpty(postContent) ? "" : postContent);
        draftModel.setPostTitle(TextUtils.isEmpty(postTitle) ? "" : postTitle);
        draftModel.setSelectPhotos(imageList);
        draftModel.setPostForumLinks(forumLinks);
        // Saved before PostActivity starts, always in the store of a new post (null thread id),
        // which is the one PostActivity restores, whatever boardId holds.
        DraftStoreUtils.submitDraftSave(DraftStoreUtils.createDraftStore((String) null), draftModel);

        cyzsAlertDialog.dismissDialog();
        // Without a board id, the post screen opens with no board, and the name and icon extras
        // are dropped.
        if (!TextUtils.isEmpty(boardId)) {
            CYZSBoard board = new CYZSBoard();
            board.boardId = boardId;
            board.name = boardName;
            board.image = boardIcon;
            PostActivity.start(activity, 1, board);
        } else {
            PostActivity.start((Context) activity, 1, (CYZSBoard) null);
        }
    }
}
