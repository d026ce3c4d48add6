/*
 * Writes each notice in the list through NoticeDb's shared dao with createOrUpdate, which inserts
 * new ids and updates existing ones. It is a Callable meant for callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSNotice;

import java.util.List;
import java.util.concurrent.Callable;

final class NoticeBatchTask implements Callable<Object> {
    final List<CYZSNotice> items;

    NoticeBatchTask(List<CYZSNotice> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSNotice mw : items) {
            NoticeDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
