/*
 * Static access to the stored Advert table through an ORMLite DAO fetched once, when the class
 * initializes. Every method catches and logs its database error instead of throwing, so callers
 * get an empty list or an unchanged table when something fails.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AdvertDao
{

    static Dao<Advert, String> advertDao;

    public AdvertDao()
    {
    }

    public static void saveAdverts(List<Advert> adverts)
    {
        try
        {
            // Runs AdvertBatchTask in the DAO's batch mode. Any exception is logged and the call
            // returns normally.
            advertDao.callBatchTasks(new AdvertBatchTask(adverts));
            return;
        }
        catch (Exception e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static List<Advert> loadAdverts()
    {
        // Kept as the return value when the query throws, so callers never receive null from this
        // method.
        List<Advert> list = new ArrayList<>();
        try
        {
            QueryBuilder<Advert, String> builder = advertDao.queryBuilder();
            // Adverts come back in ascending order of the "sort" column.
            builder.orderBy("sort", true);
            list = builder.query();
        }
        catch(SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }

        return list;
    }

    /**
     * Clear and save run in one transaction. If the save fails, the previous adverts are kept.
     */
    public static void replaceAdverts(final List<Advert> adverts)
    {
        try
        {
            TransactionManager.callInTransaction(advertDao.getConnectionSource(), new Callable<Void>()
            {
                @Override
                public Void call() throws Exception
                {
                    advertDao.deleteBuilder().delete();
                    // The task's call is invoked directly so its writes share the transaction with
                    // the delete. An exception thrown here rolls back both steps.
                    new AdvertBatchTask(adverts).call();
                    return null;
                }
            });
        }
        catch (SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void clearAdverts()
    {
        try
        {
            // A delete builder with no where clause removes every advert row.
            advertDao.deleteBuilder().delete();
            return;
        }
        catch (SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    static 
    {
        // Runs on first use of the class, so the DB helper in AppContext must be ready before any
        // AdvertDao method is called.
        advertDao = AppContext.getDBHelper().getAdvertDao();
    }
}
