/*
 * Writes each follow entry in the list through FollowDb's shared dao with createOrUpdate, so a new
 * id is inserted and an existing id is updated. FollowDb.saveAll runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSFollow;

import java.util.List;
import java.util.concurrent.Callable;

final class FollowBatchTask implements Callable<Object> {
    final List<CYZSFollow> items;

    FollowBatchTask(List<CYZSFollow> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSFollow mw : items) {
            FollowDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
