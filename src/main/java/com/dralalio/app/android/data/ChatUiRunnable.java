package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Merges a chat result into the loader's list on the UI thread, where the list's adapter reads
 * that list, then hands it on.
 */
class ChatUiRunnable implements Runnable {
    final ChatResponseCallback response;
    final ArrayList items;

    ChatUiRunnable(ChatResponseCallback response, ArrayList dataList) {
        this.response = response;
        this.items = dataList;
    }

    @Override
    public void run() {
        //将接口返回的数据添加设置显示时间后得到appendCount
        int count = response.loader.addLoadedChats(response.refresh, response.lastId, items, 1);
        response.callback.onResult(DataMessage.ofListNoJson(items.size(), count,
                response.loader.getTotalNum(), response.loader.dataList));
    }
}
