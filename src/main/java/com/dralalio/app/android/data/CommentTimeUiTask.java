/*
 * Runnable posted by CommentTimeCallback to deliver a parsed comment page on the UI thread,
 * building the same message as the direct path.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class CommentTimeUiTask implements Runnable {
    final CommentTimeCallback callback;
    final ArrayList comments;

    CommentTimeUiTask(CommentTimeCallback callback, ArrayList comments) {
        this.callback = callback;
        this.comments = comments;
    }

    @Override
    public void run() {
        // append, loader and the target callback are read through the CommentTimeCallback when
        // run() executes. So getAppendNum and getTotalNum see the loader's state at that moment.
        callback.callback.onResult(DataMessage.ofListNoJson(comments.size(), callback.loader.getAppendNum(callback.append, comments, 1), callback.loader.getTotalNum(), callback.loader.dataList));
    }
}
