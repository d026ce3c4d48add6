package com.dralalio.app.android.db;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates are scoped to ownerUserId; with no current user they do nothing and return
 * null, an empty list or 0.
 */
public class NoticeDb {
    static Dao<CYZSNotice, String> dao;

    static {
        dao = AppContext.getDBHelper().getNoticeDao();
    }

    /**
     * No user check here: saved notices must already carry ownerUserId, or no query in this class
     * finds them.
     */
    public static void saveAll(List<CYZSNotice> datas) {
        try {
            dao.callBatchTasks(new NoticeBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * An empty id or user is logged and ignored. Only this user's row for the notice is set to
     * isread 0.
     */
    public static void markUnread(String id) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(AppContext.userId)) {
            LogUtil.debug("消息 updateUnread noticeId = " + id + ", userId = " + AppContext.userId);
            return;
        }

        try {
            UpdateBuilder<CYZSNotice, String> builder = dao.updateBuilder();
            builder.where().eq("noticeId", id).and().eq("ownerUserId", AppContext.userId);
            builder.updateColumnValue("isread", 0);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Switches every isread 1 row of the current user to 0; other users' rows are left as they
     * are.
     */
    public static void markAllRead() {
        if (TextUtils.isEmpty(AppContext.userId)) {
            LogUtil.debug("消息 updateAllReaded userId = " + AppContext.userId);
            return;
        }
        try {
            UpdateBuilder<CYZSNotice, String> builder = dao.updateBuilder();
            builder.where().eq("ownerUserId", AppContext.userId).and().eq("isread", 1);
            builder.updateColumnValue("isread", 0);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Returns null on empty input, no match or error; a found notice already has parseJSONParam()
     * applied.
     */
    public static CYZSNotice queryById(String id) {
        CYZSNotice notice = null;
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(AppContext.userId)) {
            return notice;
        }
        try {
            QueryBuilder<CYZSNotice, String> qb = dao.queryBuilder();
            qb.where().eq("noticeId", id).and().eq("ownerUserId", AppContext.userId);
            notice = qb.queryForFirst();
            if (notice != null) {
                notice.parseJSONParam();
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
            notice = null;
        }
        return notice;
    }

    /**
     * Same query as queryRead, but for AppContext.lastUserId instead of the current user.
     */
    public static List<CYZSNotice> queryReadForLastUser() {
        List<CYZSNotice> data = new ArrayList<CYZSNotice>();
        if (TextUtils.isEmpty(AppContext.lastUserId)) {
            return data;
        }
        try {
            QueryBuilder<CYZSNotice, String> qb = dao.queryBuilder();
            qb.where().eq("isread", 1).and().eq("ownerUserId", AppContext.lastUserId);
            qb.orderBy("created", false);
            data = qb.query();
            if (data != null) {
                for (CYZSNotice msg : data) {
                    msg.parseJSONParam();
                }
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    /**
     * isread 1 rows of the current user, ordered by created descending, each with parseJSONParam()
     * applied.
     */
    public static List<CYZSNotice> queryRead() {
        List<CYZSNotice> data = new ArrayList<CYZSNotice>();
        if (TextUtils.isEmpty(AppContext.userId)) {
            return data;
        }
        try {
            QueryBuilder<CYZSNotice, String> qb = dao.queryBuilder();
            qb.where().eq("isread", 1).and().eq("ownerUserId", AppContext.userId);
            qb.orderBy("created", false);
            data = qb.query();
            if (data != null) {
                for (CYZSNotice msg : data) {
                    msg.parseJSONParam();
                }
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    /**
     * Counts the same rows queryRead returns; the long count is cast to int.
     */
    public static int countRead() {
        int count = 0;
        if (TextUtils.isEmpty(AppContext.userId)) {
            return count;
        }
        try {
            QueryBuilder<CYZSNotice, String> qb = dao.queryBuilder();
            qb.where().eq("isread", 1).and().eq("ownerUserId", AppContext.userId);
            count = (int) qb.countOf();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return count;
    }

}
