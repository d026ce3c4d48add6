package com.dralalio.app.android.data;

import java.util.List;

/**
 * Runs on the UI thread. It wraps the parsed replies in a status 1 message with their count, the
 * loader's append and total counts and its shared dataList, then passes it to the callback.
 */
class ReplyListDeliverTask implements Runnable {
    final ReplyListCallback outer;
    final List replies;

    ReplyListDeliverTask(ReplyListCallback handler, List replies) {
        this.outer = handler;
        this.replies = replies;
    }

    @Override
    public void run() {
        DataMessage data = new DataMessage();
        data.status = 1;
        data.returnNum = replies.size();
        data.appendNum = outer.outer.getAppendNum(outer.refresh, replies, data.status);
        data.totalNum = outer.outer.getTotalNum();
        data.dataList = outer.outer.dataList;
        outer.callback.onResult(data);
    }
}
