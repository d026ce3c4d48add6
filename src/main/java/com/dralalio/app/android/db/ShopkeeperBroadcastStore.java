/*
 * Caches shopkeeper broadcasts locally and serves them a page at a time, ordered by their server
 * order. Through the shared static DAO, lists are replaced wholesale by clearing and then
 * batch-upserting, and single columns are patched in place when follow state or comment counts
 * change. Every method logs and swallows SQLExceptions, so a failed read returns an empty list and
 * a failed write leaves earlier rows untouched.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShopkeeperBroadcastStore {

    static Dao<ShopkeeperBroadcast, String> shopkeeperBroadcastDao = AppContext.getDBHelper().getShopkeeperBroadcastDao();

    public static List<ShopkeeperBroadcast> getRange(int offset, int count) {
        List<ShopkeeperBroadcast> list = new ArrayList<>();
        try {
            QueryBuilder builder = shopkeeperBroadcastDao.queryBuilder();

            // Paging example: offset 20 and count 10 skip the first 20 rows by ascending
            // serverOrder and return rows 21 to 30; fewer come back near the end.
            builder.offset((long) offset).limit((long) count).orderBy("serverOrder", true);

            list = builder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

        return list;
    }

    public static void clear() {
        try {
            DeleteBuilder builder = shopkeeperBroadcastDao.deleteBuilder();
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

    }

    public static void saveAll(List<ShopkeeperBroadcast> broadcast) {
        try {
            shopkeeperBroadcastDao.callBatchTasks(new ShopkeeperBroadcastBatchTask(broadcast));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Clear and save are separate calls, not one transaction; each logs its own errors, so a
     * failed save leaves the table empty.
     */
    public static void replaceAll(List<ShopkeeperBroadcast> broadcasts) {
        clear();
        saveAll(broadcasts);
    }

    public static void updateFollowState(String userId, boolean isFollowed, int socialShowType) {
        try {
            UpdateBuilder builder = shopkeeperBroadcastDao.updateBuilder();
            // Every row with this userId is updated, so all of one shopkeeper's broadcasts share
            // the new follow state.
            builder.where().eq("userId", userId);
            builder.updateColumnValue("isFollowed", isFollowed);
            builder.updateColumnValue("socialShowType", socialShowType);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

    }

    public static void updateCommentCount(String broadcastId, int commentCount) {
        try {
            UpdateBuilder builder = shopkeeperBroadcastDao.updateBuilder();
            // Only the comment count changes; rows with other broadcastIds are untouched, and an
            // unknown id updates nothing.
            builder.where().eq("broadcastId", broadcastId);
            builder.updateColumnValue("commentCount", commentCount);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

    }
}
