/*
 * Runs on the UI thread to report a parsed topic page, calling getAppendNum with cache type 1
 * there before building the message from the loader's list.
 */
package com.dralalio.app.android.data;

import java.util.List;

class TopicPostRunnable implements Runnable {
    final TopicResponseHandler parent;
    final List list;
    TopicPostRunnable(TopicResponseHandler parent, List list){
        this.parent =parent;
        this.list = list;
    }
    @Override
    public void run() {
        parent.callback.onResult(DataMessage.ofListNoJson(list.size(), parent.loader.getAppendNum(parent.isRefresh, list, 1), parent.loader.getTotalNum(), parent.loader.dataList));
    }
}
