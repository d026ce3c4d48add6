package com.dralalio.app.android.data;

import java.util.List;

/**
 * Runs on the UI thread. It wraps the parsed posts in a status 1 message with their count, the
 * loader's append and total counts and its shared dataList, then passes it to the callback.
 */
class PostListDeliverTask implements Runnable {
    final PostListCallback outer;
    final List posts;

    PostListDeliverTask(PostListCallback handler, List posts) {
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
