package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Posts an already merged chat result to the UI thread. count was computed before posting, so
 * nothing is merged here.
 */
class ChatUiRunnable implements Runnable {
    final ChatResponseCallback response;
    final ArrayList items;
    final int count;

    ChatUiRunnable(ChatResponseCallback response, ArrayList dataList, int appendCount) {
        this.response = response;
        this.items = dataList;
        this.count = appendCount;
    }

    @Override
    public void run() {
        response.callback.onResult(DataMessage.ofListNoJson(items.size(), count,
                response.loader.getTotalNum(), response.loader.dataList));
    }
}
