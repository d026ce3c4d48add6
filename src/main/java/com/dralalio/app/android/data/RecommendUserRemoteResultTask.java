/*
 * Delivers a parsed friends page on the UI thread. It reaches the loader and refresh flag through
 * its callback, so the append count is taken when the task runs rather than when the response
 * arrived.
 */
package com.dralalio.app.android.data;

import java.util.List;

class RecommendUserRemoteResultTask implements Runnable{
    final RecommendUserRemoteCallback owner;
    final List users;
    RecommendUserRemoteResultTask(RecommendUserRemoteCallback callback, List list) {
        super();
        owner = callback;
        users = list;
    }

    @Override
    public void run() {
        DataMessage datamessage =
                DataMessage.ofListNoJson(users.size(), owner.owner.getAppendNum(owner.refresh, users, 1), owner.owner.getTotalNum(), owner.owner.dataList);
        owner.listener.onResult(datamessage);
    }
}
