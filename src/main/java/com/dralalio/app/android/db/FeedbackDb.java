/*
 * Stores feedback items through one static ORMLite dao, set from the app's DB helper at class load
 * and shared with FeedbackBatchTask. saveAll writes in batch mode, deleteAll empties the table,
 * replaceAll calls the two in that order, and queryAll reads every row. Database errors are logged
 * rather than thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackDb {
    static Dao<CYZSFeedback, String> dao;

    static {
        dao = AppContext.getDBHelper().getFeedbackDao();
    }

    public static void saveAll(List<CYZSFeedback> datas) {
        try {
            dao.callBatchTasks(new FeedbackBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void deleteAll() {
        try {
            DeleteBuilder<CYZSFeedback, String> db = dao.deleteBuilder();
            db.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * If deleteAll fails it only logs, so the save still runs over the old rows.
     */
    public static void replaceAll(List<CYZSFeedback> data) {
        deleteAll();
        saveAll(data);
    }

    /**
     * Callers always get a list: the dao's rows, or a new empty list when the query throws
     * SQLException.
     */
    public static List<CYZSFeedback> queryAll() {
        List<CYZSFeedback> results;
        try {
            results = dao.queryForAll();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
            results = new ArrayList<CYZSFeedback>();
        }
        return results;
    }
}
