/*
 * Receives the result of a goods list request and hands it to the UI thread, remembering whether
 * the request appended to the list or replaced it.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class GoodsDataCallback implements ResultCallback {
    final ShopkeeperGoodsFragment fragment;
    final boolean append;

    GoodsDataCallback(ShopkeeperGoodsFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onResult(DataMessage dataMessage) {
        // The callback may arrive off the UI thread, so the view update is posted through the
        // fragment's activity.
        fragment.activity.runOnUiThread(new GoodsDataUpdater(this, dataMessage));
    }
}
