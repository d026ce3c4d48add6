/*
 * Upserts a list of stickers one by one; CYZSStickerStore.saveAll runs it through the DAO's batch
 * mode.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.CYZSSticker;

import java.util.List;
import java.util.concurrent.Callable;

final class CYZSStickerBatchTask implements Callable<Object> {

    final List list;

    CYZSStickerBatchTask(List list) {
        this.list = list;
    }

    @Override
    public Object call() throws Exception {
        for (Object o : list) {
            // An element that is not a CYZSSticker throws ClassCastException, which ends the loop,
            // and saveAll logs it.
            CYZSSticker sticker = (CYZSSticker) o;
            CYZSStickerStore.stickerDao.createOrUpdate(sticker);
        }
        return null;
    }
}
