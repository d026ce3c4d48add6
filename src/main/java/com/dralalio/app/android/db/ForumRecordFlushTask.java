/*
 * Batch callable for ForumRecordDb.flushRecords: upserts every buffered record through the shared
 * recordDao, then clears the shared recordList so the same records are not written again. If a
 * write throws, the clear is skipped and the buffer keeps all its records.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.ForumNewHomeRecordModel;

import java.util.concurrent.Callable;

final class ForumRecordFlushTask implements Callable<Object> {
    @Override
    public Object call() throws Exception {
        for (ForumNewHomeRecordModel item : ForumRecordDb.recordList) {
            ForumRecordDb.recordDao.createOrUpdate(item);
        }
        ForumRecordDb.recordList.clear();
        return null;
    }
}
