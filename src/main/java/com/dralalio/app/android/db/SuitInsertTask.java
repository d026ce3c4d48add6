/*
 * Batch callable for SuitDb.insertSuits: for each suit in list order it overwrites cyzsType with
 * the type given at construction, recomputes the id from the updated object, and upserts it
 * through SuitDb.suitDao. The caller's objects are changed in place, and a failing write ends the
 * loop.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.List;
import java.util.concurrent.Callable;

final class SuitInsertTask implements Callable<Object> {
    final List items;
    final int cyzsType;

    SuitInsertTask(List list, int type) {
        this.items = list;
        this.cyzsType = type;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSSuit item : (List<CYZSSuit>) items) {
            item.cyzsType = cyzsType;
            item.id = item.generateId();
            SuitDb.suitDao.createOrUpdate(item);
        }
        return null;
    }
}
