/*
 * Stores chat groups locally through one static ORMLite dao, taken from the app's DB helper when
 * the class loads and also used by ChatGroupBatchTask. saveAll writes a list in batch mode,
 * replaceAll clears the table and then saves, and queryPage reads a slice. Each method catches and
 * logs its database errors instead of throwing them.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChatGroupDb {
    static Dao<CYZSChatGroup, String> dao;

    static {
        dao = AppContext.getDBHelper().getChatGroupDao();
    }

    public static void saveAll(List<CYZSChatGroup> datas) {
        try {
            dao.callBatchTasks(new ChatGroupBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * The delete and the save are separate calls. A failed delete is only logged and the save
     * still runs, so old rows whose ids are not in data stay.
     */
    public static void replaceAll(List<CYZSChatGroup> data) {
        deleteAll();
        saveAll(data);
    }

    /**
     * No order is set, so the slice follows the database's row order. For example, offset 20 with
     * limit 10 returns rows 21 to 30. On SQLException the method returns an empty list.
     */
    public static List<CYZSChatGroup> queryPage(int offset, int limit) {
        List<CYZSChatGroup> datas = new ArrayList<CYZSChatGroup>();
        try {
            QueryBuilder<CYZSChatGroup, String> qb = dao.queryBuilder();
            qb.offset((long) offset).limit((long) limit);
            datas = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return datas;
    }

    public static void deleteAll() {
        try {
            DeleteBuilder<CYZSChatGroup, String> db = dao.deleteBuilder();
            db.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
