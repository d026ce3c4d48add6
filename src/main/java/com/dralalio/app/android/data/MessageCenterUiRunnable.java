/*
 * Merges the parsed notices into the owner with getAppendNum at status 1 on the UI thread, then
 * delivers the returned count, the owner's total and its list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MessageCenterUiRunnable implements Runnable {
    final MessageCenterResponseCallback response;
    final ArrayList items;

    MessageCenterUiRunnable(MessageCenterResponseCallback response, ArrayList list) {
        this.response = response;
        this.items = list;
    }

    @Override
    public void run() {
        response.callback.onResult(DataMessage.ofListNoJson(items.size(), response.owner.getAppendNum(response.refresh, items, 1),
                response.owner.getTotalNum(), response.owner.dataList));
    }
}
