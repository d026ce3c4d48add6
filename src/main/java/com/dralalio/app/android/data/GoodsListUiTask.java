/*
 * On the UI thread, appends the parsed goods through getAppendNum with status 1 and reports count,
 * appended number, total and dataList to the callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class GoodsListUiTask implements Runnable {

    final GoodsListResponseHandler owner;
    final List items;

    GoodsListUiTask(GoodsListResponseHandler owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(items.size() , owner.owner.getAppendNum(owner.refresh, items, 1), owner.owner.getTotalNum() , owner.owner.dataList));
    }
}
