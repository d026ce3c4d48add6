/*
 * Static DAO helpers for cached ShopkeeperBroadcast rows, with the DAO fetched from the AppContext
 * DB helper when the class initializes. Reads are paged and ordered by server order. Writes either
 * replace the stored set or patch single columns in place. Every method catches and logs database
 * errors rather than throwing, so a failed read returns an empty list and a failed write leaves
 * whatever rows were already stored.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShopkeeperBroadcastDao
{

    static Dao<ShopkeeperBroadcast, String> dao;

    public ShopkeeperBroadcastDao()
    {
    }

    public static List<ShopkeeperBroadcast> loadPage(int offset, int count)
    {
        List<ShopkeeperBroadcast> list = new ArrayList<>();
        try
        {
            QueryBuilder<ShopkeeperBroadcast, String> builder = dao.queryBuilder();
            // Rows are sorted by "serverOrder" ascending before paging. For example, offset 20 and
            // count 10 return the 21st to 30th rows in that order.
            builder.offset(Long.valueOf(offset)).limit(Long.valueOf(count)).orderBy("serverOrder", true);
            // The list is replaced only when the query succeeds. If it fails, the empty list
            // created above is returned.
            list = builder.query();
        }
        catch(SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }

        return list;
    }

    public static void clearAll()
    {
        try
        {
            // With no where clause, every broadcast row is deleted.
            dao.deleteBuilder().delete();
            return;
        }
        catch (SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void saveAll(List<ShopkeeperBroadcast> broadcasts)
    {
        try
        {
            // BroadcastSaveTask performs the createOrUpdate calls. Its exceptions are caught and
            // logged here.
            dao.callBatchTasks(new BroadcastSaveTask(broadcasts));
            return;
        }
        catch(Exception e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void replaceAll(List<ShopkeeperBroadcast> broadcasts)
    {
        // Clear and save are two separate calls, each catching its own errors, so a failing save
        // does not bring back the rows just cleared.
        clearAll();
        saveAll(broadcasts);
    }

    public static void updateFollowState(String userId, boolean isFollowed, int socialShowType)
    {
        try
        {
            UpdateBuilder<ShopkeeperBroadcast, String> builder = dao.updateBuilder();
            // Matches every stored broadcast by that user, so one follow change updates all of
            // that user's rows, and both follow columns are set together.
            builder.where().eq("userId", userId);
            builder.updateColumnValue("isFollowed", Boolean.valueOf(isFollowed));
            builder.updateColumnValue("socialShowType", Integer.valueOf(socialShowType));
            builder.update();
            return;
        }
        catch (SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void updateCommentCount(String broadcastId, int commentCount)
    {
        try
        {
            UpdateBuilder<ShopkeeperBroadcast, String> builder = dao.updateBuilder();
            // Only rows whose broadcastId matches receive the new comment count. If none match,
            // nothing changes.
            builder.where().eq("broadcastId", broadcastId);
            builder.updateColumnValue("commentCount", Integer.valueOf(commentCount));
            builder.update();
            return;
        }
        catch (SQLException e)
        {
            LogUtil.error(e.getMessage(), e);
        }
    }

    static 
    {
        // Runs on first use of the class, so AppContext's DB helper must already be set up.
        dao = AppContext.getDBHelper().getShopkeeperBroadcastDao();
    }
}
