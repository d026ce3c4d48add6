/*
 * Delivers one page of posts to the loader's callback on the UI thread. It builds the same
 * DataMessage that PostListCallback builds when the loader has no activity.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.data.DataMessage;

import java.util.List;

class PostListRunnable implements Runnable{
    final PostListCallback outer;
    final List posts;
    PostListRunnable(PostListCallback outer,List posts){
        this.outer = outer;
        this.posts = posts;
    }
    @Override
    public void run() {
        outer.callback.onResult(DataMessage.ofListNoJson(posts.size(), outer.outer.getAppendNum(outer.isRefresh, posts, 1), outer.outer.getTotalNum(), outer.outer.dataList));
    }
}
