/*
 * Posted to the UI thread once the shop keeper has parsed. It reports a success result built from
 * the loader's items list, passing its size twice, plus the loader's hasMore flag.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.data.DataResult;

class ShopKeeperInfoDeliverTask implements Runnable {
    final ShopKeeperInfoCallback owner;

    ShopKeeperInfoDeliverTask(ShopKeeperInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onResult(DataResult.success(
                owner.loader.items.size(),
                owner.loader.items.size(),
                owner.loader.hasMore(),
                owner.loader.items));
    }
}
