/*
 * Writes each feedback item in the list through FeedbackDb's shared dao with createOrUpdate,
 * inserting new ids and updating existing ones. FeedbackDb.saveAll runs it through callBatchTasks.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSFeedback;

import java.util.List;
import java.util.concurrent.Callable;

final class FeedbackBatchTask implements Callable<Object> {
    final List<CYZSFeedback> items;

    FeedbackBatchTask(List<CYZSFeedback> items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSFeedback mw : items) {
            FeedbackDb.dao.createOrUpdate(mw);
        }
        return null;
    }
}
