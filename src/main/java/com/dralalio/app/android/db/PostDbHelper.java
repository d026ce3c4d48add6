/*
 * Stores and reads CYZSPost rows through one shared ORMLite DAO, taken from the app's database
 * helper when the class loads. Queries filter by the type column and page through the rows by
 * offset. replacePosts swaps all rows of one type by deleting them and then batch-saving the new
 * list through PostSaveTask. SQL failures are logged rather than thrown, and a failed query
 * returns an empty list.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PostDbHelper {

    /**
     * Package-private and static so PostSaveTask writes through this same DAO.
     */
    static Dao<CYZSPost, String> dao = AppContext.getDBHelper().getPostDao();

    public static List<CYZSPost> queryPosts(int page, int pageSize, int type) {
        List<CYZSPost> list = new ArrayList<CYZSPost>();
        try {
            QueryBuilder<CYZSPost, String> builder = dao.queryBuilder();
            builder.where().eq("type", type);
            // page is used directly as the number of rows to skip, so page 20 with pageSize 10
            // skips 20 rows and returns up to the next 10, sorted ascending by serverOrder.
            builder.offset((long) page).limit((long) pageSize).orderBy("serverOrder", true);
            list = builder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return list;
    }

    public static void replacePosts(List<CYZSPost> posts, int type) {
        // Each step catches its own errors, so a failed delete still lets the save run, and a
        // failed save leaves the rows of that type already removed.
        deleteByType(type);
        saveAll(posts);
    }

    public static void saveAll(List<CYZSPost> posts) {
        try {
            // callBatchTasks runs every createOrUpdate in PostSaveTask as one batch, and an
            // exception from any post is logged here.
            dao.callBatchTasks(new PostSaveTask(posts));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void deleteByType(int type) {
        try {
            DeleteBuilder<CYZSPost, String> builder = dao.deleteBuilder();
            builder.where().eq("type", type);
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
