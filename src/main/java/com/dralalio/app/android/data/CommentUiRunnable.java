package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Posts a parsed goods-comment list to the ResultCallback on the UI thread.
 */
class CommentUiRunnable implements Runnable {
    final CommentCallback parent;
    final ArrayList comments;

    CommentUiRunnable(CommentCallback parent, ArrayList comments) {
        this.parent = parent;
        this.comments = comments;
    }

    @Override
    public void run() {
        // The append count, total and dataList are read when the runnable runs on the UI thread,
        // not when onSuccess posted it.
        parent.callback.onResult(DataMessage.ofListNoJson(comments.size(),
                parent.accessor.getAppendNum(parent.refresh, comments, 1), parent.accessor.getTotalNum(),
                parent.accessor.dataList));
    }
}
