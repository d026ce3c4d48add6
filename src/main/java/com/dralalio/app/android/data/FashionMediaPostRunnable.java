/*
 * Posted to the UI thread to report a parsed media page, with the count from the loader's
 * getAppendNum for cache type 1 and the loader's current list.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class FashionMediaPostRunnable implements Runnable {
    final FashionMediaResponseHandler parent;
    final ArrayList list;
    FashionMediaPostRunnable(FashionMediaResponseHandler parent, ArrayList list){
        this.parent =parent;
        this.list = list;
    }
    @Override
    public void run() {
        parent.callback.onResult(DataMessage.ofListNoJson(list.size(), parent.loader.getAppendNum(parent.isRefresh, list, 1), parent.loader.getTotalNum(), parent.loader.dataList));
    }
}
