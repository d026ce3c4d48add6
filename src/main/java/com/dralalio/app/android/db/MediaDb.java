/*
 * Caches media items through one static ORMLite dao, set from the app's DB helper at class load
 * and shared with MediaBatchTask. Pages are read in serverOrder, either overall or for one tag.
 * replaceAll removes every row whose userType is not 8 before batch-saving, and setCollected flips
 * a flag by mediaId. Database errors are logged, not thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MediaDb {
    static Dao<CYZSMedia, String> dao;

    static {
        dao = AppContext.getDBHelper().getMediaDao();
    }

    /**
     * Sorted by serverOrder ascending. For example, offset 10 with limit 10 returns the 11th to
     * 20th rows. On SQLException the method returns an empty list.
     */
    public static List<CYZSMedia> queryPage(int offset, int limit) {
        List<CYZSMedia> data = new ArrayList<CYZSMedia>();
        try {
            QueryBuilder<CYZSMedia, String> qb = dao.queryBuilder();
            qb.offset((long) offset).limit((long) limit).orderBy("serverOrder", true);
            data = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    /**
     * Same paging and order as queryPage, restricted to rows whose tagName equals tagName exactly.
     */
    public static List<CYZSMedia> queryPageByTag(int offset, int limit, String tagName) {
        List<CYZSMedia> data = new ArrayList<CYZSMedia>();
        try {
            QueryBuilder<CYZSMedia, String> qb = dao.queryBuilder();
            qb.where().eq("tagName", tagName);
            qb.offset((long) offset).limit((long) limit).orderBy("serverOrder", true);
            data = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    // 删除 userType 不等于 8 的媒体数据
    public static void deleteNotUserType() {
        try {
            DeleteBuilder<CYZSMedia, String> builder = dao.deleteBuilder();
            // Rows whose userType is 8 are kept, and so are rows the ne condition does not match.
            builder.where().ne("userType", 8);
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void saveAll(List<CYZSMedia> datas) {
        try {
            dao.callBatchTasks(new MediaBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Rows with userType 8 survive the delete, and any incoming item with the same id overwrites
     * its row through createOrUpdate instead of being duplicated.
     */
    public static void replaceAll(List<CYZSMedia> data) {
        deleteNotUserType();
        saveAll(data);
    }

    /**
     * Sets isCollected on every row with this mediaId. If no row matches, nothing changes and no
     * error is raised.
     */
    public static void setCollected(String mediaId, boolean isCollected) {
        try {
            UpdateBuilder<CYZSMedia, String> builder = dao.updateBuilder();
            builder.where().eq("mediaId", mediaId);
            builder.updateColumnValue("isCollected", isCollected);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
