package com.dralalio.app.android.data;

import java.util.ArrayList;

/**
 * Only posts the result to the UI thread. The merge has already happened, so count arrives
 * precomputed.
 */
class FeedbackPostRunnable implements Runnable {
    final FeedbackResponseHandler parent;
    final ArrayList list;
    final int count;

    FeedbackPostRunnable(FeedbackResponseHandler parent, ArrayList list, int count) {
        this.parent = parent;
        this.list = list;
        this.count = count;
    }

    @Override
    public void run() {
        parent.callback.onResult(DataMessage.ofListNoJson(list.size(), count, parent.loader.getTotalNum(), parent.loader.dataList));
    }

}
