/*
 * Batch callable for TalentDb.saveTalents: upserts each CYZSTalent in list order through
 * TalentDb.talentDao and returns null; the first failing write stops the loop and propagates to
 * the batch call.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSTalent;

import java.util.List;
import java.util.concurrent.Callable;

final class TalentUpsertTask implements Callable<Object> {
    final List items;

    TalentUpsertTask(List list) {
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSTalent item : (List<CYZSTalent>) items) {
            TalentDb.talentDao.createOrUpdate(item);
        }
        return null;
    }
}
