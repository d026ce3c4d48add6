/*
 * Builds the success DataMessage on the UI thread for AwardOrderCallback, reading the append
 * count, total and dataList from the callback's source when it runs, not when the response
 * arrived.
 */
package com.dralalio.app.android.data;

import java.util.List;

class AwardOrderRunnable implements Runnable {
    AwardOrderRunnable(AwardOrderCallback parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    final AwardOrderCallback parent;
    final List list;

    @Override
    public void run() {
        DataMessage dataMessage = new DataMessage();
        dataMessage.status = 1;
        dataMessage.returnNum = list.size();
        dataMessage.appendNum = parent.source.getAppendNum(parent.isRefresh, list, dataMessage.status);
        dataMessage.totalNum = parent.source.getTotalNum();
        dataMessage.dataList = parent.source.dataList;
        parent.callback.onResult(dataMessage);
    }
}
