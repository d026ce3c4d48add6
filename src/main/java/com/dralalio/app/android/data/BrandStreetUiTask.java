/*
 * Runnable that BrandStreetLoader.deliver posts to the UI thread for a non-empty page; it reports
 * the item count as returnNum and leaves the appended count to the loader's getAppendNum with
 * status 1.
 */
package com.dralalio.app.android.data;

import java.util.List;

class BrandStreetUiTask implements Runnable {

    final BrandStreetLoader owner;
    final ResultCallback callback;
    final List items;
    final boolean refresh;

    BrandStreetUiTask(BrandStreetLoader owner, ResultCallback callback, List items, boolean refresh) {
        this.owner = owner;
        this.callback = callback;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        callback.onResult(DataMessage.ofListNoJson(items.size(), owner.getAppendNum(refresh, items, 1), owner.getTotalNum(), owner.dataList));
    }
}
