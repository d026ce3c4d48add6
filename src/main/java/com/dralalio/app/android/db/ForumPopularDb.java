/*
 * Keeps the popular forum list as a whole table: replacePopular empties the table and then
 * batch-upserts the new list through ForumPopularUpsertTask, which writes through popularDao
 * directly. Failures are logged and swallowed, so getAllPopular yields an empty list when the read
 * fails.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ForumPopularDb {

    static Dao<ForumPopularOne, String> popularDao = AppContext.getDBHelper().getPopularOneDao();

    public static List<ForumPopularOne> getAllPopular() {
        List<ForumPopularOne> list = new ArrayList<ForumPopularOne>();
        try {
            list = popularDao.queryForAll();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return list;
    }

    public static void replacePopular(List<ForumPopularOne> list) {
        // Clearing first drops entries absent from the new list; if the save then fails, the table
        // is left empty.
        clearPopular();
        savePopular(list);
    }

    public static void savePopular(final List<ForumPopularOne> list) {
        try {
            popularDao.callBatchTasks(new ForumPopularUpsertTask(list));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void clearPopular() {
        try {
            popularDao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
