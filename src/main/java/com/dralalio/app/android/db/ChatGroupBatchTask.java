/*
 * Writes each chat group in the list through ChatGroupDb's shared dao with createOrUpdate, which
 * updates an existing id and inserts a new one. ChatGroupDb.saveAll runs it through
 * callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSChatGroup;

import java.util.List;
import java.util.concurrent.Callable;

final class ChatGroupBatchTask implements Callable<Object> {
    final List<CYZSChatGroup> items;

    ChatGroupBatchTask(List<CYZSChatGroup> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSChatGroup mw : items) {
            ChatGroupDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
