/*
 * Builds the success DataMessage with status 1 on the UI thread, taking the counts and dataList
 * from the QuickReplySource when it runs and passing the first-page flag on to getAppendNum.
 */
package com.dralalio.app.android.data;

import java.util.List;

class QuickReplyRunnable implements Runnable {
    QuickReplyRunnable(QuickReplyCallback parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    final QuickReplyCallback parent;
    final List list;

    @Override
    public void run() {
        DataMessage dataMessage = new DataMessage();
        dataMessage.status = 1;
        dataMessage.returnNum = list.size();
        dataMessage.appendNum = parent.source.getAppendNum(parent.isFirstpage, list, dataMessage.status);
        dataMessage.totalNum = parent.source.getTotalNum();
        dataMessage.dataList = parent.source.dataList;
        parent.callback.onResult(dataMessage);
    }
}
