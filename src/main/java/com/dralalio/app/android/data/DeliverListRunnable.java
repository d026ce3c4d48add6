/*
 * Packages a parsed follow list into a list message and passes it to the handler's callback. The
 * message carries the list size, an append count from the handler's loader computed with status 1,
 * the loader's total and its shared dataList.
 */
package com.dralalio.app.android.data;

import java.util.List;

class DeliverListRunnable implements Runnable {
    final FollowResponseHandler outer;
    final List list;

    DeliverListRunnable(FollowResponseHandler handler, List list) {
        this.outer = handler;
        this.list = list;
    }

    @Override
    public void run() {
        DataMessage msg = DataMessage.ofListNoJson(this.list.size(), outer.loader.getAppendNum(outer.isRefresh, this.list, 1), outer.loader.getTotalNum(), outer.loader.dataList);
        outer.callback.onResult(msg);
    }
}
