/*
 * Delivers a parsed comment page to the callback when run on the UI thread, reading the callback,
 * request and append flag from the CommentMoreCallback that created it.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import com.dralalio.app.android.data.DataMessage;

import java.util.ArrayList;

class CommentMoreUiRunnable implements Runnable {

    final CommentMoreCallback parent;
    final ArrayList comments;

    CommentMoreUiRunnable(CommentMoreCallback parent,ArrayList comments) {
        this.parent = parent;
        this.comments = comments;
    }

    @Override
    public void run() {
        // Builds the same message as the callback's direct path, so both threads report a page in
        // the same way.
        parent.callback.onResult(DataMessage.ofListNoJson(comments.size(), parent.owner.getAppendNum(parent.append,comments, 1), parent.owner.getTotalNum(), parent.owner.dataList));
    }
}
