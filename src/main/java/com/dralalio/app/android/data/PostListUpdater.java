/*
 * Builds a status 1 DataMessage from a page of posts and passes it to TopThreadCallback's
 * callback. owner.owner is the data source behind that callback, and its getAppendNum, getTotalNum
 * and dataList fill the message.
 */
package com.dralalio.app.android.data;

import java.util.List;

class PostListUpdater implements Runnable {
    final TopThreadCallback owner;
    final List list;


    PostListUpdater(final TopThreadCallback owner, final List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        DataMessage result = new DataMessage();
        result.status = 1;
        result.returnNum = list.size();
        result.appendNum = owner.owner.getAppendNum(owner.refresh, list, result.status);
        result.totalNum = owner.owner.getTotalNum();
        result.dataList = owner.owner.dataList;
        owner.callback.onResult(result);
    }
}
