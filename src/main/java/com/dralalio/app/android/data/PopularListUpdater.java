/*
 * Builds a successful DataMessage (status 1) from a parsed page of popular entries and hands it to
 * the request's callback. returnNum is the page size. appendNum comes from the source's
 * getAppendNum with the request's refresh flag. dataList is the source's own list.
 */
package com.dralalio.app.android.data;

import java.util.List;

class PopularListUpdater implements Runnable {
    final PopularRequestCallback handler;
    final List list;

    PopularListUpdater(final PopularRequestCallback handler, final List list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void run() {
        DataMessage result = new DataMessage();
        result.status = 1;
        result.returnNum = list.size();
        result.appendNum = handler.owner.getAppendNum(handler.refresh, list, result.status);
        result.totalNum = handler.owner.getTotalNum();
        result.dataList = handler.owner.dataList;
        handler.callback.onResult(result);
    }
}
