/*
 * Runnable posted by TopicListCallback when the reply has no data object; it reports 0 returned
 * items, passing a new empty list and status 1 to getAppendNum.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class TopicEmptyTask implements Runnable {

    final TopicListCallback owner;

    TopicEmptyTask(TopicListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(0, owner.owner.getAppendNum(owner.refresh, new ArrayList(), 1),
          owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
