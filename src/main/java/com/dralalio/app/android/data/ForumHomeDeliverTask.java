/*
 * Runs on the UI thread and passes the parsed forum home cards to the callback as a list message,
 * with the loader's append and total counts and its shared dataList.
 */
package com.dralalio.app.android.data;

import java.util.List;

class ForumHomeDeliverTask implements Runnable {
    final ForumHomeCallback outer;
    final List items;

    ForumHomeDeliverTask(ForumHomeCallback handler, List items) {
        this.outer = handler;
        this.items = items;
    }

    @Override
    public void run() {
        outer.callback.onResult(DataMessage.ofListNoJson(items.size(), outer.outer.getAppendNum(outer.refresh, items, 1),
                outer.outer.getTotalNum(), outer.outer.dataList));
    }
}
