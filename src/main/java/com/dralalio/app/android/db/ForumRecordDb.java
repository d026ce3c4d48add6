/*
 * Tracks forum sections the user has opened. addRecord only buffers a record in recordList in
 * memory, and flushRecords writes the buffer through ForumRecordFlushTask, which also empties it.
 * getRecords reads the stored history and raises a flag once 500 or more rows exist.
 * trimRecordsIfNeeded uses that flag to delete the older half by time before flushing, so trimming
 * happens only after a getRecords call has seen a table that large.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.ForumNewHomeRecordModel;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** 论坛浏览过的记录 */
public class ForumRecordDb {

    /**
     * Package-visible so ForumRecordFlushTask can write through it.
     */
    static Dao<ForumNewHomeRecordModel, String> recordDao = AppContext.getDBHelper().getNewHomeRecordDao();

    /**
     * In-memory buffer of records not yet stored; created lazily by addRecord and cleared by each
     * successful flush.
     */
    public static List<ForumNewHomeRecordModel> recordList;
    /**
     * Set by getRecords and cleared by trimRecordsIfNeeded once the trim has run.
     */
    private static boolean needArank = false;

    public static void addRecord(int forumid, int sectionid) {
        if (recordList == null) {
            recordList = new ArrayList<ForumNewHomeRecordModel>();
        }

        // For forumid 12 and sectionid 3 the string is "120" + "3", so recordId becomes 1203.
        ForumNewHomeRecordModel model = new ForumNewHomeRecordModel();
        // the id is the digits of forumid * 10 followed by the digits of sectionid
        model.recordId = Long.parseLong(String.valueOf(forumid * 10) + sectionid);
        model.time = System.currentTimeMillis();
        recordList.add(model);
    }

    public static void flushRecords() {
        // Does nothing before the first addRecord; an empty buffer just runs an empty batch.
        if (recordList != null) {
            try {
                recordDao.callBatchTasks(new ForumRecordFlushTask());
            } catch (Exception e) {
                LogUtil.error(e.getMessage(), e);
            }
        }
    }

    public static List<ForumNewHomeRecordModel> getRecords() {
        List<ForumNewHomeRecordModel> list = new ArrayList<ForumNewHomeRecordModel>();
        try {
            // Sorted by recordId ascending, so records group by forum and then section rather than
            // by time.
            list = recordDao.queryBuilder().orderBy("recordId", true).query();
            if (list.size() >= 500) {
                needArank = true;
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return list;
    }

    /**
     * 如有需要先清理旧记录，再写入缓存的记录
     */
    public static void trimRecordsIfNeeded() {
        if (needArank) {
            trimOldRecords();
            needArank = false;
        }
        flushRecords();
    }

    /**
     * 将比较老的记录（不晚于中间时间的记录）去掉
     */
    public static void trimOldRecords() {
        DeleteBuilder<ForumNewHomeRecordModel, String> deleteBuilder = recordDao.deleteBuilder();
        try {
            ForumNewHomeRecordModel firstModel =
                    recordDao.queryBuilder().orderBy("time", true).queryForFirst();
            long firstTime = firstModel.time;
            ForumNewHomeRecordModel lastModel =
                    recordDao.queryBuilder().orderBy("time", false).queryForFirst();
            long lastTime = lastModel.time;
            // For an oldest time of 1000 and a newest of 3000 the cut is 2000, and every record at
            // or before it is deleted, the oldest included.
            long midTime = (firstTime + lastTime) / 2;

            deleteBuilder.where().le("time", midTime);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
