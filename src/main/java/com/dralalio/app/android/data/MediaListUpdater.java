/*
 * Runnable that hands a fetched media list to its owning handler's callback as a list message,
 * built from the list size, the owner's append count, its current page and its data list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaListUpdater implements Runnable {
    final ArrayList list;

    final CollectedMediaResponseHandler owner;

    MediaListUpdater(CollectedMediaResponseHandler handler, ArrayList anArrayList) {
        this.owner = handler;
        this.list = anArrayList;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(this.list.size(), owner.owner.getAppendNum(owner.refresh, this.list, 1),owner.owner.getCurrentPage(), owner.owner.dataList));
    }
}
