package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Merges the result into the loader's list on the UI thread, then posts it.
 */
class FeedbackPostRunnable implements Runnable {
    final FeedbackResponseHandler parent;
    final ArrayList list;

    FeedbackPostRunnable(FeedbackResponseHandler parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        int count = parent.loader.mergeResults(parent.isRefresh, list, 1);
        parent.callback.onResult(DataMessage.ofListNoJson(list.size(), count, parent.loader.getTotalNum(), parent.loader.dataList));
    }

}
