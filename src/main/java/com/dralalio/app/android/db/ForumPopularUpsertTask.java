/*
 * Callable run inside ForumPopularDb.savePopular's batch: upserts each ForumPopularOne in list
 * order through ForumPopularDb.popularDao and returns null; the first failing write ends the loop
 * and propagates to the batch call.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.ForumPopularOne;

import java.util.List;
import java.util.concurrent.Callable;

final class ForumPopularUpsertTask implements Callable<Object> {
    final List items;

    ForumPopularUpsertTask(List list) {
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        for (ForumPopularOne item : (List<ForumPopularOne>) items) {
            ForumPopularDb.popularDao.createOrUpdate(item);
        }
        return null;
    }
}
