/*
 * Writes each media item in the list through MediaDb's shared dao with createOrUpdate, inserting
 * new ids and updating existing ones. MediaDb.saveAll runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSMedia;

import java.util.List;
import java.util.concurrent.Callable;

final class MediaBatchTask implements Callable<Object> {
    final List<CYZSMedia> items;

    MediaBatchTask(List<CYZSMedia> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSMedia mw : items) {
            MediaDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
