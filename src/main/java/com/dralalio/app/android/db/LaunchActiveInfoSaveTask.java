/*
 * Wraps one createOrUpdate of a single launch activity record so LaunchActiveInfoDb.saveInfo can
 * pass it to callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.LaunchActiveInfo;

import java.util.concurrent.Callable;

final class LaunchActiveInfoSaveTask implements Callable<Object> {

    final LaunchActiveInfo info;

    LaunchActiveInfoSaveTask(LaunchActiveInfo data) {
        this.info = data;
    }

    @Override
    public Object call() throws Exception {
        LaunchActiveInfoDb.dao.createOrUpdate(info);
        return null;
    }
}
