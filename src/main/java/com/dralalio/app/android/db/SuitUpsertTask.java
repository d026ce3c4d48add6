/*
 * Batch callable for SuitDb.upsertSuits: upserts each suit through SuitDb.suitDao exactly as
 * given, without touching its type or id, and returns null; a failing write ends the loop.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.List;
import java.util.concurrent.Callable;

final class SuitUpsertTask implements Callable<Object> {
    final List items;

    SuitUpsertTask(List list) {
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSSuit item : (List<CYZSSuit>) items) {
            SuitDb.suitDao.createOrUpdate(item);
        }
        return null;
    }
}
