/*
 * Runnable posted by SearchUserCallback. It builds the user list message on the UI thread from the
 * callback's loader, refresh flag and listener. The append count is taken when the task runs.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CategoryUser;

import java.util.ArrayList;

class SearchUserResultTask implements Runnable {
    final SearchUserCallback owner;
    final ArrayList users;

    SearchUserResultTask(SearchUserCallback apicallback, ArrayList arraylist) {
        super();
        owner = apicallback;
        users = arraylist;
    }

    @Override
    public void run() {
        DataMessage<CategoryUser> datamessage =
                DataMessage.ofListNoJson(users.size(), owner.owner.getAppendNum(owner.refresh, users, 1), owner.owner.getTotalNum(), owner.owner.dataList);
        owner.listener.onResult(datamessage);
    }
}
