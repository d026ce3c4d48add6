/*
 * On the UI thread, builds a status-1 DataMessage with the reply count, the number appended by
 * getAppendNum, the total and the owner's dataList, then reports it to the callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class ReplyUiTask implements Runnable {

    final ReplyResponseHandler owner;
    final List items;

    ReplyUiTask(ReplyResponseHandler owner , List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        DataMessage message = new DataMessage();
        message.status = 1;
        message.returnNum = items.size();
        message.appendNum = owner.owner.getAppendNum(owner.refresh, items, message.status);
        message.totalNum = owner.owner.getTotalNum();
        message.dataList = owner.owner.dataList;
        owner.callback.onResult(message);
    }
}
