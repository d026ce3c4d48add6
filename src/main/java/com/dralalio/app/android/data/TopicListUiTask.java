/*
 * Runnable posted by TopicListCallback for a parsed topic page; it reports the suit count as
 * returnNum, with the loader's append and total counts, to the handler's callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class TopicListUiTask implements Runnable {

    final TopicListCallback owner;
    final List suits;

    TopicListUiTask(TopicListCallback owner, List suits) {
        this.owner = owner;
        this.suits = suits;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(suits.size(), owner.owner.getAppendNum(owner.refresh, suits, 1),
              owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
