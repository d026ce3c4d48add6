/*
 * Stores follow entries through one static ORMLite dao, set from the app's DB helper at class load
 * and read by FollowBatchTask. saveAll writes a list in batch mode, deleteAll empties the table,
 * replaceAll runs delete then save, and queryPage returns an offset and limit slice. Each method
 * logs its database errors instead of throwing them.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FollowDb {
    static Dao<CYZSFollow, String> dao;

    static {
        dao = AppContext.getDBHelper().getFollowDao();
    }

    public static void saveAll(List<CYZSFollow> datas) {
        try {
            dao.callBatchTasks(new FollowBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * A failed deleteAll is only logged, so saveAll still writes over whatever rows remain.
     */
    public static void replaceAll(List<CYZSFollow> data) {
        deleteAll();
        saveAll(data);
    }

    /**
     * No orderBy is set, so the page boundaries follow the database's row order. With offset 0 and
     * limit 20 the first 20 rows come back. An SQLException yields an empty list.
     */
    public static List<CYZSFollow> queryPage(int offset, int limit) {
        List<CYZSFollow> datas = new ArrayList<CYZSFollow>();
        try {
            QueryBuilder<CYZSFollow, String> qb = dao.queryBuilder();
            qb.offset((long) offset).limit((long) limit);
            datas = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return datas;
    }

    public static void deleteAll() {
        try {
            DeleteBuilder<CYZSFollow, String> db = dao.deleteBuilder();
            db.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
