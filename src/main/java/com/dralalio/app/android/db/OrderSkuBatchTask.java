/*
 * Writes each order SKU in the list through OrderSkuDb's shared dao with createOrUpdate, inserting
 * new ids and updating existing ones. OrderSkuDb.saveAll runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.OrderSKU;

import java.util.List;
import java.util.concurrent.Callable;

final class OrderSkuBatchTask implements Callable<Object> {
    final List<OrderSKU> items;

    OrderSkuBatchTask(List<OrderSKU> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (OrderSKU g : items) {
            OrderSkuDb.dao.createOrUpdate(g);
        }
        return null;
    }
}
