/*
 * Runnable posted by RecommendUserCallback. It builds the recommended-user list message on the UI
 * thread, using the callback's loader, refresh flag and listener. The append count is taken when
 * the task runs.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSUser.RecommendUser;

import java.util.ArrayList;

class RecommendUserResultTask implements Runnable {
    final RecommendUserCallback owner;
    final ArrayList users;

    RecommendUserResultTask(RecommendUserCallback callback, ArrayList arraylist) {
        super();
        owner = callback;
        users = arraylist;
    }

    @Override
    public void run() {
        DataMessage<RecommendUser> datamessage =
                DataMessage.ofListNoJson(users.size(), owner.owner.getAppendNum(owner.refresh, users, 1), owner.owner.getTotalNum(), owner.owner.dataList);
        owner.listener.onResult(datamessage);
    }

}
