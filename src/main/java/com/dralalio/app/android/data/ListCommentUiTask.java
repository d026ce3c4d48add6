/*
 * Runnable posted by ListCommentCallback so that the comment page is reported on the UI thread.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class ListCommentUiTask implements Runnable {
    final ListCommentCallback callback;
    final ArrayList comments;

    ListCommentUiTask(ListCommentCallback callback, ArrayList comments) {
        this.callback = callback;
        this.comments = comments;
    }

    @Override
    public void run() {
        // returnNum is the parsed page size, but getAppendNum and getTotalNum run when the task
        // executes, and the list sent is the loader's dataList.
        callback.callback.onResult(DataMessage.ofListNoJson(comments.size(), callback.owner.getAppendNum(callback.append, comments, 1), callback.owner.getTotalNum(), callback.owner.dataList));
    }
}
