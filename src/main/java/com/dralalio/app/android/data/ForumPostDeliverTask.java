package com.dralalio.app.android.data;

import java.util.List;

/**
 * Runs on the UI thread. It wraps a parsed page of board posts in a status 1 message, with
 * returnNum set to the page's size, append and total counts from the loader, and the loader's
 * shared dataList, then passes it to the callback.
 */
class ForumPostDeliverTask implements Runnable {
    final ForumPostCallback outer;
    final List posts;

    ForumPostDeliverTask(ForumPostCallback handler, List posts) {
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
