package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Posts a parsed broadcast comment list to the ResultCallback on the UI thread.
 */
class CommentListUiRunnable implements Runnable {
    final CommentListCallback parent;
    final ArrayList comments;

    CommentListUiRunnable(CommentListCallback parent, ArrayList comments) {
        this.parent = parent;
        this.comments = comments;
    }

    @Override
    public void run() {
        // The accessor's total and dataList are read at run time, after any earlier posted results
        // have run.
        parent.callback.onResult(DataMessage.ofListNoJson(comments.size(), parent.accessor
                .getAppendNum(parent.refresh, comments, 1), parent.accessor.getTotalNum(), parent.accessor.dataList));

    }
}
