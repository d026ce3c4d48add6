/*
 * Runs on the UI thread. It wraps a parsed page of channel posts in a status 1 message, with
 * returnNum set to the page's size, append and total counts computed by the loader, and the
 * loader's shared dataList, then passes the message to the request's callback.
 */
package com.dralalio.app.android.data;

import java.util.List;

class ChannelPostDeliverTask implements Runnable {
    final ChannelPostCallback outer;
    final List posts;

    ChannelPostDeliverTask(ChannelPostCallback handler, List posts) {
        this.outer = handler;
        this.posts = posts;
    }

    @Override
    public void run() {
        DataMessage data = new DataMessage();
        data.status = 1;
        data.returnNum = posts.size();
        data.appendNum = outer.outer.getAppendNum(outer.refresh, posts, data.status);
        data.totalNum = outer.outer.getTotalNum();
        data.dataList = outer.outer.dataList;
        outer.callback.onResult(data);
    }
}
