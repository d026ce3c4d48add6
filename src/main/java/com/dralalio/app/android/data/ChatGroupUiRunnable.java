package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Posts a parsed chat-group list to the ResultCallback on the UI thread.
 */
class ChatGroupUiRunnable implements Runnable {
    final ChatGroupCallback parent;
    final ArrayList groups;

    ChatGroupUiRunnable(ChatGroupCallback parent, ArrayList groups) {
        this.parent = parent;
        this.groups = groups;
    }

    @Override
    public void run() {
        // The append count, total and dataList are read when the runnable runs, not when it was
        // posted.
        parent.callback.onResult(DataMessage.ofListNoJson(groups.size(), parent.accessor
                .getAppendNum(parent.refresh, groups, 1), parent.accessor.getTotalNum(), parent.accessor.dataList));
    }
}
