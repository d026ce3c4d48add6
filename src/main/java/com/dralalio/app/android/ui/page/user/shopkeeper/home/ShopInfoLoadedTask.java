/*
 * Delivers the loader's dataList to the ResultCallback as a list result. It passes the list size
 * twice, the total from getTotalNum and the list itself, and runs on the UI thread once the shop
 * user parses.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.data.DataMessage;

class ShopInfoLoadedTask implements Runnable {
    final ShopInfoCallback owner;

    ShopInfoLoadedTask(ShopInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onResult(
                DataMessage.ofListNoJson(
                        owner.owner.dataList.size(),
                        owner.owner.dataList.size(),
                        owner.owner.getTotalNum(),
                        owner.owner.dataList));
    }
}
