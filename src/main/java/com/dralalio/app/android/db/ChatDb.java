/*
 * Caches chat rows per viewing user: reads and deletes filter on the viewUserId column, while
 * saving hands the list to ChatUpsertTask inside one batch call, and that task stamps each row
 * with the user. replaceChats deletes first and saves second, so afterwards the user's rows come
 * only from the new list. Every method logs a database error and returns normally, and a failed
 * read returns an empty list.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChatDb {

    /**
     * Fetched once when the class loads, and read directly by ChatUpsertTask in the same package.
     */
    static Dao<CYZSChat, String> chatDao = AppContext.getDBHelper().getChatDao();

    public static List<CYZSChat> getChats(String userId) {
        List<CYZSChat> list = new ArrayList<CYZSChat>();
        try {
            QueryBuilder<CYZSChat, String> queryBuilder = chatDao.queryBuilder();
            queryBuilder.where().eq("viewUserId", userId);
            list = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return list;
    }

    public static void replaceChats(List<CYZSChat> list, String userId) {
        deleteChats(userId);
        saveChats(list, userId);
    }

    public static void saveChats(final List<CYZSChat> list, final String userId) {
        try {
            // Any exception from the batch, including one thrown by a single row's write, is
            // logged here, and the rows after the failing one are not written.
            chatDao.callBatchTasks(new ChatUpsertTask(list, userId));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void deleteChats(String userId) {
        try {
            DeleteBuilder<CYZSChat, String> deleteBuilder = chatDao.deleteBuilder();
            deleteBuilder.where().eq("viewUserId", userId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void clearChats() {
        try {
            // Removes rows for every user, not only the current one.
            chatDao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
