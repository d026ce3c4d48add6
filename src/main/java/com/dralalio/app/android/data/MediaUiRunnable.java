/*
 * Runs on the activity's UI thread to merge the parsed media into the loader with getAppendNum at
 * status 1, then delivers the count, total and the loader's list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaUiRunnable implements Runnable {
    final MediaResponseCallback response;
    final ArrayList items;

    MediaUiRunnable(MediaResponseCallback response, ArrayList list) {
        this.response = response;
        this.items = list;
    }

    @Override
    public void run() {
        response.callback.onResult(DataMessage.ofListNoJson(items.size(), response.owner.getAppendNum(response.refresh, items, 1),
                response.owner.getTotalNum(), response.owner.dataList));
    }
}
