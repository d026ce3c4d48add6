/*
 * Writes each location in the list through LocationDb's shared dao with createOrUpdate, updating
 * existing ids and inserting new ones. LocationDb.saveAll runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSLocation;

import java.util.List;
import java.util.concurrent.Callable;

final class LocationBatchTask implements Callable<Object> {
    final List<CYZSLocation> items;

    LocationBatchTask(List<CYZSLocation> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSLocation mw : items) {
            LocationDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
