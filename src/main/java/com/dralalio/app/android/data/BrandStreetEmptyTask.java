/*
 * Runnable that BrandStreetLoader.deliver posts to the UI thread when a page produced no items; it
 * reports a list message with a return count of 0, passing a new empty list and status 1 to
 * getAppendNum.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class BrandStreetEmptyTask implements Runnable {

    final BrandStreetLoader owner;
    final ResultCallback callback;
    final boolean refresh;

    BrandStreetEmptyTask(BrandStreetLoader owner, ResultCallback callback, boolean refresh) {
        this.owner = owner;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        callback.onResult(DataMessage.ofListNoJson(0, owner.getAppendNum(refresh, new ArrayList(), 1), owner.getTotalNum(), owner.dataList));
    }
}
