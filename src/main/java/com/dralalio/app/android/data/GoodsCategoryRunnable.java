/*
 * Runs on the activity's UI thread for GoodsCategoryCallback, computing the append and total
 * counts from the source at run time and passing the source's dataList to the caller's callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class GoodsCategoryRunnable implements Runnable {
    final GoodsCategoryCallback parent;
    final List list;

    GoodsCategoryRunnable(GoodsCategoryCallback parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        DataMessage dataMessage = DataMessage.ofListNoJson(list.size(), parent.source.getAppendNum(
                parent.isFirstpage, list, 1),
                parent.source.getTotalNum(), parent.source.dataList);
        parent.callback.onResult(dataMessage);
    }
}
