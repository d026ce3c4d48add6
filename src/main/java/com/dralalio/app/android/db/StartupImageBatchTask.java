/*
 * Upserts each startup image in a list, for StartupImageStore.saveAll to run under the DAO's batch
 * mode.
 */
package com.dralalio.app.android.db;

import com.dralalio.app.android.bean.StartupImage;

import java.util.List;
import java.util.concurrent.Callable;

final class StartupImageBatchTask implements Callable<Object> {

    final List images;

    StartupImageBatchTask(List images) {
        this.images = images;
    }

    @Override
    public Object call() throws Exception {
        for (Object o : images) {
            StartupImage image = (StartupImage) o;
            // Writes through the store's static DAO; an image whose id already exists is updated
            // in place.
            StartupImageStore.startupImageDao.createOrUpdate(image);
        }
        return null;
    }
}
