/*
 * Keeps the stored CYZSQuickReply rows in step with a given list through one shared ORMLite DAO.
 * replaceAll clears the whole table and then batch-saves through QuickReplySaveTask, and loadAll
 * returns every stored row. Errors are printed or logged instead of thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QuickReplyDao {
    /**
     * Package-private and static so QuickReplySaveTask writes through this same DAO.
     */
    static Dao<CYZSQuickReply, String> dao = AppContext.getDBHelper().getQuickReplyDao();

    public static void replaceAll(List<CYZSQuickReply> modeList) {
        try {
            DeleteBuilder<CYZSQuickReply, String> builder = dao.deleteBuilder();
            // A delete builder with no where clause removes every row in the table.
            builder.delete();
            // Runs only if the delete succeeded, because a failed delete jumps to the catch and
            // skips the save.
            saveAll(modeList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void saveAll(List<CYZSQuickReply> modeList) {
        try {
            dao.callBatchTasks(new QuickReplySaveTask(modeList));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
    public static List<CYZSQuickReply> loadAll(){
    	List<CYZSQuickReply> list;
		try {
			list = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			// On failure callers get an empty mutable list, never null.
			list=new ArrayList<CYZSQuickReply>();
		}
    	return list;
    }
}
