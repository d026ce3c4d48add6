/*
 * Runs on the UI thread to report a page of media rows, appending them through the loader's
 * getAppendNum with status 1 and passing the loader's total and dataList.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class FashionTopicUiTask implements Runnable {

    final FashionTopicResponseHandler owner;
    final ArrayList items;

    FashionTopicUiTask(FashionTopicResponseHandler owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        DataMessage message = DataMessage.ofListNoJson(items.size(), owner.owner.getAppendNum(owner.refresh, items, 1), owner.owner.getTotalNum(), owner.owner.dataList);
        owner.callback.onResult(message);
    }
}
