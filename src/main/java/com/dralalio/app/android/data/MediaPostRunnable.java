/*
 * Posted to the UI thread to report a parsed media page: getAppendNum runs there with cache type
 * 1, then the message carries the loader's list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaPostRunnable implements Runnable {
    final MediaResponseHandler parent;
    final ArrayList list;

    MediaPostRunnable(MediaResponseHandler parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        parent.callback.onResult(DataMessage.ofListNoJson(list.size(), parent.loader.getAppendNum(parent.isRefresh, list, 1), parent.loader.getTotalNum(), parent.loader.dataList));
    }
}
