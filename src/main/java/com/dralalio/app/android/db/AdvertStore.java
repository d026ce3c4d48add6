/*
 * Keeps the locally stored adverts in one table through a shared ORMLite DAO, with bulk upsert,
 * ordered read, full replace and clear. Every method catches its own errors and logs them, so
 * callers never see an exception: reads fall back to an empty list and writes just stop.
 * replaceAll wraps its delete and re-insert in one database transaction, while saveAll hands the
 * list to the DAO's batch mode.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AdvertStore {

    /**
     * Looked up once, when this class is first used, from the helper's cached advert DAO; every
     * method here shares it.
     */
    static Dao<Advert, String> advertDao = AppContext.getDBHelper().getAdvertDao();

    public static void saveAll(List<Advert> advertList) {
        try {
            advertDao.callBatchTasks(new AdvertUpsertTask(advertList));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Rows come back ascending by the "sort" column; on a SQLException the empty list made above
     * is returned instead.
     */
    public static List<Advert> getAll() {
        List<Advert> advertList = new ArrayList<>();
        try {
            QueryBuilder builder = advertDao.queryBuilder();
            builder.orderBy("sort", true);
            advertList = builder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return advertList;
    }

    public static void replaceAll(final List<Advert> advertList) {
        // Clear and save run in one transaction, so if saving fails the old rows are kept.
        try {
            TransactionManager.callInTransaction(advertDao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // A delete builder with no where clause removes every advert row.
                    advertDao.deleteBuilder().delete();
                    // Calling the task directly runs the upserts on this same transaction, so an
                    // exception from it reaches callInTransaction and rolls the delete back.
                    new AdvertUpsertTask(advertList).call();
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Empties the advert table outside any transaction; a failure is logged and the table is left
     * as it was.
     */
    public static void clear() {
        try {
            DeleteBuilder builder = advertDao.deleteBuilder();
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

}
