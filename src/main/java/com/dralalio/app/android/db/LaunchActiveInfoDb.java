/*
 * Holds launch activity records through one static ORMLite dao, set from the app's DB helper at
 * class load and used by LaunchActiveInfoSaveTask. replaceInfo empties the table and then saves
 * one record, and queryActiveInfo picks a record whose time window contains the current time.
 * Failures are logged rather than thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.LaunchActiveInfo;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;

public class LaunchActiveInfoDb {
    static Dao<LaunchActiveInfo, String> dao;

    static {
        dao = AppContext.getDBHelper().getLaunchActiveInfoDao();
    }

    public static void saveInfo(LaunchActiveInfo data) {
        try {
            dao.callBatchTasks(new LaunchActiveInfoSaveTask(data));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * If the delete throws SQLException, control jumps to the catch and saveInfo is skipped.
     * Errors inside saveInfo are logged by saveInfo itself.
     */
    public static void replaceInfo(LaunchActiveInfo data) {
        try {
            DeleteBuilder<LaunchActiveInfo, String> builder = dao.deleteBuilder();
            builder.delete();

            // save
            saveInfo(data);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Current time is taken in whole seconds (milliseconds divided by 1000) and compared strictly.
     * A record counts only if startTime is less than now and endTime is greater than now, so now
     * equal to startTime excludes it. The method returns null when nothing matches or a query
     * fails.
     */
    public static LaunchActiveInfo queryActiveInfo() {
        LaunchActiveInfo result = null;
        long cur = System.currentTimeMillis() / 1000;
        try {
            QueryBuilder<LaunchActiveInfo, String> query = dao.queryBuilder();
            query.where().lt("startTime", cur).and().gt("endTime", cur);
            result = query.queryForFirst();
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }


}
