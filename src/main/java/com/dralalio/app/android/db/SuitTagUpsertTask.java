/*
 * Batch callable for SuitTagDb.upsertTags: upserts every SuitTag in list order through
 * SuitTagDb.suitTagDao and returns null; the first failing write stops the loop and propagates to
 * the batch call.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.SuitTag;

import java.util.List;
import java.util.concurrent.Callable;

final class SuitTagUpsertTask implements Callable<Object> {
    final List items;

    SuitTagUpsertTask(List list) {
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        for (SuitTag item : (List<SuitTag>) items) {
            SuitTagDb.suitTagDao.createOrUpdate(item);
        }
        return null;
    }
}
