/*
 * Runnable that ServerOrderCallback posts so the comment page reaches the caller on the UI thread.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class ServerOrderUiTask implements Runnable {
    final ServerOrderCallback callback;
    final ArrayList comments;

    ServerOrderUiTask(ServerOrderCallback callback, ArrayList comments) {
        this.callback = callback;
        this.comments = comments;
    }

    @Override
    public void run() {
        // Builds the same message as the direct path: the parsed page size as returnNum, plus the
        // loader's dataList.
        callback.callback.onResult(DataMessage.ofListNoJson(comments.size(), callback.owner.getAppendNum(callback.append, comments, 1), callback.owner.getTotalNum(), callback.owner.dataList));
    }
}
