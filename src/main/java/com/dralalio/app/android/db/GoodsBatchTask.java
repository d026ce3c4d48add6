/*
 * For each goods item, sets cyzsType to the batch's type and then calls generateId, so the id is
 * computed with the new type in place, and writes the item with createOrUpdate through GoodsDb's
 * shared dao. GoodsDb.saveGoodsList runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSGoods;

import java.util.List;
import java.util.concurrent.Callable;

final class GoodsBatchTask implements Callable<Object> {
    final List<CYZSGoods> items;
    final int type;

    GoodsBatchTask(List<CYZSGoods> items, int type) {
        this.items = items;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSGoods g : items) {
            g.cyzsType = type;
            g.id = g.generateId();
            GoodsDb.dao.createOrUpdate(g);
        }
        return null;
    }
}
