/*
 * Caches location entries through one static ORMLite dao, set from the app's DB helper at class
 * load and shared with LocationBatchTask. replaceAll empties the table and batch-saves a new list.
 * The lookups select by type, by parent id, by id, by name, or by name within a parent. Every
 * method logs SQLException instead of throwing it and falls back to an empty list, an empty string
 * or null.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LocationDb {
    static Dao<CYZSLocation, String> dao;

    static {
        dao = AppContext.getDBHelper().getLocationDao();
    }

    public static void saveAll(List<CYZSLocation> datas) {
        try {
            dao.callBatchTasks(new LocationBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * If the delete throws, the catch skips saveAll entirely. A failure inside saveAll is logged
     * there and does not reach this catch.
     */
    public static void replaceAll(List<CYZSLocation> data) {
        try {
            DeleteBuilder<CYZSLocation, String> builder = dao.deleteBuilder();
            builder.delete();

            // save
            saveAll(data);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Returns every location whose type column equals type, sorted by the sort column ascending.
     * The result is an empty list when nothing matches or the query fails.
     */
    public static List<CYZSLocation> queryByType(int type) {
        List<CYZSLocation> data = new ArrayList<CYZSLocation>();
        try {
            QueryBuilder<CYZSLocation, String> qb = dao.queryBuilder();
            qb.where().eq("type", type);
            qb.orderBy("sort", true);
            data = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    /**
     * Returns the children whose pid equals the given id, in ascending sort order. Entries with
     * other parents are excluded, and an empty list comes back on no match or on error.
     */
    public static List<CYZSLocation> queryByParent(int pid) {
        List<CYZSLocation> data = new ArrayList<CYZSLocation>();
        try {
            QueryBuilder<CYZSLocation, String> qb = dao.queryBuilder();
            qb.where().eq("pid", pid);
            qb.orderBy("sort", true);
            data = qb.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    /**
     * Returns the name of the first row whose id matches. The method returns an empty string, not
     * null, when no row is found or the query fails.
     */
    public static String queryNameById(int id) {
        try {
            QueryBuilder<CYZSLocation, String> qb = dao.queryBuilder();
            CYZSLocation location = qb.where().eq("id", id).queryForFirst();
            if (location != null) {
                return location.name;
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns the first row whose name matches, or null when none exists or the query fails. Both
     * return paths give the same value.
     */
    public static CYZSLocation queryByName(String name) {
        CYZSLocation location = null;
        try {
            QueryBuilder<CYZSLocation, String> qb = dao.queryBuilder();
            location = qb.where().eq("name", name).queryForFirst();
            if (location != null) {
                return location;
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return location;
    }

    /**
     * Both name and pid must match, which separates entries that share a name under different
     * parents. The method returns null when there is no match or on SQLException.
     */
    public static CYZSLocation queryByNameAndParent(String name, int parentId) {
        CYZSLocation location = null;
        try {
            QueryBuilder<CYZSLocation, String> qb = dao.queryBuilder();
            Where<CYZSLocation, String> where = qb.where();
            where.eq("name", name).and().eq("pid", parentId);
            location = where.queryForFirst();
            if (location != null) {
                return location;
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return null;
    }

}
