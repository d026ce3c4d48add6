/*
 * Merges the parsed suits into the owner with getAppendNum at status 1 on the UI thread, then
 * delivers the count, total and the owner's list.
 */
package com.dralalio.app.android.data;

import java.util.List;

class SuitCategoryUiRunnable implements Runnable {
    final SuitCategoryResponseCallback response;
    final List items;

    SuitCategoryUiRunnable(SuitCategoryResponseCallback response, List list) {
        this.response = response;
        this.items = list;
    }

    @Override
    public void run() {
        response.callback.onResult(DataMessage.ofListNoJson(items.size(), response.owner.getAppendNum(response.refresh, items, 1),
                response.owner.getTotalNum(), response.owner.dataList));
    }
}
