/*
 * Runnable that builds the comment-page message on the UI thread from the handler's loader,
 * refresh flag and callback. It sets status 1 before calling getAppendNum and reports the comment
 * count as returnNum, without attaching the raw JSON.
 */
package com.dralalio.app.android.data;

import java.util.List;

class CommentListUiTask implements Runnable {

    final CommentListCallback2 owner;
    final List comments;

    CommentListUiTask(CommentListCallback2 owner, List comments) {
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void run() {
        DataMessage callbackData = new DataMessage();
        callbackData.status = 1;
        callbackData.returnNum = comments.size();
        callbackData.appendNum = owner.owner.getAppendNum(owner.refresh, comments, callbackData.status);
        callbackData.totalNum = owner.owner.getTotalNum();
        callbackData.dataList = owner.owner.dataList;
        owner.callback.onResult(callbackData);
    }
}
