/*
 * Runnable posted to the UI thread that gives the parsed works to the handler's callback as a list
 * message. The message carries the loader's append count, current page and data list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class StyListUpdater implements Runnable {
    final ArrayList list;

    final StyListResponseHandler owner;

    StyListUpdater(StyListResponseHandler handler, ArrayList aArrayList) {
        this.owner = handler;
        this.list = aArrayList;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(this.list.size(), owner.owner.getAppendNum(owner.refresh, this.list, 1),owner.owner.getCurrentPage(), owner.owner.dataList));
    }
}
