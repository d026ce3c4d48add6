/*
 * Upserts each broadcast in a list in turn, for ShopkeeperBroadcastStore.saveAll to run under the
 * DAO's batch mode.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;

import java.util.List;
import java.util.concurrent.Callable;

final class ShopkeeperBroadcastBatchTask implements Callable<Object> {

    final List list;

    ShopkeeperBroadcastBatchTask(List list) {
        this.list = list;
    }

    @Override
    public Object call() throws Exception {
        for (Object o : list) {
            ShopkeeperBroadcast shopkeeperBroadcast = (ShopkeeperBroadcast) o;
            // createOrUpdate inserts the row when its id is not stored yet and otherwise
            // overwrites it.
            ShopkeeperBroadcastStore.shopkeeperBroadcastDao.createOrUpdate(shopkeeperBroadcast);
        }
        return null;
    }
}
