/*
 * Stores the app's startup images and picks the one whose time window covers the present moment.
 * Lists are saved by batch-upserting through StartupImageBatchTask, or replaced by deleting every
 * row first; single images are upserted with save. Every method catches and logs its errors, so
 * reads return an empty list or null on failure.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.StartupImage;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StartupImageStore {

    static Dao<StartupImage, String> startupImageDao = AppContext.getDBHelper().getStartupImageDao();

    public static void saveAll(List<StartupImage> images) {
        try {
            startupImageDao.callBatchTasks(new StartupImageBatchTask(images));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void replaceAll(List<StartupImage> images) {
        DeleteBuilder deleteBuilder = null;

        try {
            deleteBuilder = startupImageDao.deleteBuilder();
            deleteBuilder.delete();
            // saveAll logs its own failures, so the catch below only covers the delete; an insert
            // failure leaves the table empty.
            saveAll(images);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

    }

    public static List<StartupImage> getAll() {
        List<StartupImage> images = new ArrayList<>();

        try {
            // An unfiltered query in no set order; a failure returns the empty list made above.
            images = startupImageDao.queryBuilder().query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

        return images;
    }

    public static void save(StartupImage image) {
        try {
            // Inserts the image, or overwrites the stored row with the same id.
            startupImageDao.createOrUpdate(image);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    // Returns the first image whose start/end window (in epoch seconds) contains now
    public static StartupImage getCurrent() {
        // Integer division drops the milliseconds: at 5,999 ms since the epoch, now is 5.
        long now = System.currentTimeMillis() / 1000;
        StartupImage image = null;

        try {
            QueryBuilder builder = startupImageDao.queryBuilder();
            // Both bounds are strict, so an image whose startTime equals now is not picked until
            // the next second. With no ORDER BY, overlapping windows return whichever row the
            // database yields first.
            builder.where().lt("startTime", now).and().gt("endTime", now);

            image = (StartupImage) builder.queryForFirst();
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }

        return image;
    }

}
