/*
 * Stores notices looked up by their noticeName column: a notice is saved with createOrUpdate, read
 * back as the first row matching its name, or deleted by name, and the whole table can be read or
 * emptied. Each method logs an SQLException rather than throwing it, so callers get null from
 * getNotice or an empty list from getAllNotices when the database fails.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DailyNoticeDb {

    private static Dao<DailyNotice, String> noticeDao = AppContext.getDBHelper().getDailyNoticeDao();

    public static void saveNotice(DailyNotice notice) {
        try {
            // createOrUpdate chooses between insert and update by the entity's id, so saving again
            // with the same id replaces the stored notice.
            noticeDao.createOrUpdate(notice);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static DailyNotice getNotice(String noticeName) {
        DailyNotice result = null;

        try {
            QueryBuilder<DailyNotice, String> queryBuilder = noticeDao.queryBuilder();
            // queryForFirst returns null when no row has this name, and only the first row is
            // returned when several match.
            queryBuilder.where().eq("noticeName", noticeName);
            result = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    public static void deleteNotice(String noticeName) {
        try {
            DeleteBuilder<DailyNotice, String> deleteBuilder = noticeDao.deleteBuilder();
            deleteBuilder.where().eq("noticeName", noticeName);
            // Removes every row with this name, not just the first.
            deleteBuilder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static List<DailyNotice> getAllNotices() {
        List<DailyNotice> list = new ArrayList<DailyNotice>();
        try {
            // An unfiltered query, so every stored notice is returned.
            list = noticeDao.queryBuilder().query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return list;
    }

    public static void clearNotices() {
        try {
            noticeDao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
