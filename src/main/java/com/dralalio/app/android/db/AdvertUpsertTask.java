/*
 * Writes every Advert in the held list with createOrUpdate through AdvertStore.advertDao, in list
 * order, and returns null once all are written; a failing write stops the loop and propagates to
 * the caller.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.Advert;

import java.util.List;
import java.util.concurrent.Callable;

final class AdvertUpsertTask implements Callable<Object> {
    final List items;

    AdvertUpsertTask(List list) {
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        for (Advert item : (List<Advert>) items) {
            AdvertStore.advertDao.createOrUpdate(item);
        }
        return null;
    }
}
