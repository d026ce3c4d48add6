/*
 * Runnable posted by FriendlyAppCallback that reports the parsed apps as a list message on the UI
 * thread, reading the loader, refresh flag and callback through the handler that created it.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class FriendlyAppUiTask implements Runnable {

    final FriendlyAppCallback owner;
    final ArrayList items;

    FriendlyAppUiTask(FriendlyAppCallback owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(items.size(), owner.owner.getAppendNum(owner.refresh, items, 1),
              owner.owner.getTotalNum(), owner.owner.dataList));
    }
}
