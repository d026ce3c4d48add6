/*
 * Delivers a parsed goods page on the UI thread, appending it through getAppendNum with status 1
 * and reporting the loader's total and dataList.
 */
package com.dralalio.app.android.data;

import java.util.List;

class GoodsCardUiTask implements Runnable {

    final GoodsCardResponseHandler owner;
    final List items;

    GoodsCardUiTask(GoodsCardResponseHandler owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(items.size(), owner.owner.getAppendNum(owner.refresh, items, 1), owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
