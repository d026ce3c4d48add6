package com.dralalio.app.android.ui.page.broadcast;

import com.dralalio.app.android.data.DataMessage;

import java.util.ArrayList;

/**
 * Delivers a loaded batch to the host callback together with the loader's total count and list.
 */
class BroadcastTask implements Runnable {

    final BroadcastListCallback host;
    final ArrayList items;

    BroadcastTask(BroadcastListCallback broadcastQueueWrapper, ArrayList items) {
        host = broadcastQueueWrapper;
        this.items = items;
    }

    @Override
    public void run() {
        // The size reported is the raw item count, not the size of the processed list.
        host.callback.onResult(DataMessage.ofListNoJson(items.size(), host.loader.getAppendNum(host.isRefresh, items, 1), host.loader.getTotalNum(), host.loader.dataList));
    }
}
