/*
 * Caches suits in one table, told apart by the integer cyzsType column; the code treats type 1 as
 * belonging to the signed-in user, filtering on AppContext.userId, and type 2 as collected suits.
 * Readers page with offset and limit, ordered by serverOrder ascending. Writers either upsert
 * items as given or go through SuitInsertTask, which stamps the type and regenerates the id first.
 * Replace methods delete the matching rows before writing, and every method logs SQL errors
 * instead of throwing, so reads fall back to an empty list or null.
 */
package com.dralalio.app.android.db;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** 搭配 */
public class SuitDb {

    /**
     * Shared with SuitUpsertTask and SuitInsertTask, which write through it directly.
     */
    static Dao<CYZSSuit, String> suitDao = AppContext.getDBHelper().getSuitDao();

    /**
     * Returns only type 0 rows in the given category. The page argument goes to offset unchanged,
     * so it counts rows, not pages: page 20 with size 20 yields rows 21 to 40.
     */
    public static List<CYZSSuit> getSuitsByCategory(int page, int size, String code) {
        List<CYZSSuit> result = new ArrayList<CYZSSuit>();
        try {
            QueryBuilder<CYZSSuit, String> queryBuilder = suitDao.queryBuilder();
            Where<CYZSSuit, String> where = queryBuilder.where();
            where.eq("cyzsCategory", code).and();
            where.eq("cyzsType", 0);
            queryBuilder.offset((long) page).limit((long) size).orderBy("serverOrder", true);
            result = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    public static void upsertSuits(final List<CYZSSuit> list) {
        try {
            // Unlike insertSuits, items are written as they are, keeping their existing cyzsType
            // and id.
            suitDao.callBatchTasks(new SuitUpsertTask(list));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void replaceSuitsByCategory(final List<CYZSSuit> list, final int type,
            final String category) {
        try {
            DeleteBuilder<CYZSSuit, String> deleteBuilder = suitDao.deleteBuilder();
            // Deletes only this category and type, then upserts the list without changing any
            // item's type or id.
            deleteBuilder.where().eq("cyzsCategory", category).and().eq("cyzsType", type);
            deleteBuilder.delete();
            // upsertSuits catches its own exceptions, so a failed write is logged there and never
            // reaches this catch.
            upsertSuits(list);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static CYZSSuit getSuit(String suitId, int type) {
        CYZSSuit result = null;
        try {
            // A null or empty suitId returns null before any query.
            if (TextUtils.isEmpty(suitId)) {
                return null;
            }
            QueryBuilder<CYZSSuit, String> queryBuilder = suitDao.queryBuilder();
            Where<CYZSSuit, String> where = queryBuilder.where();
            // Type 1 lookups are further limited to the signed-in user's rows, so another user's
            // type 1 copy is not returned.
            if (type == 1) {
                where.eq("userId", AppContext.userId).and();
            }
            where.eq("suitId", suitId).and();
            where.eq("cyzsType", type);
            result = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Same paging as getSuitsByCategory: offset is a row count and results follow serverOrder
     * ascending.
     */
    public static List<CYZSSuit> getSuitsByType(int offset, int limit, int type) {
        List<CYZSSuit> result = new ArrayList<CYZSSuit>();
        try {
            QueryBuilder<CYZSSuit, String> queryBuilder = suitDao.queryBuilder();
            Where<CYZSSuit, String> where = queryBuilder.where();
            if (type == 1) {
                where.eq("userId", AppContext.userId).and();
            }
            where.eq("cyzsType", type);
            queryBuilder.offset((long) offset).limit((long) limit).orderBy("serverOrder", true);
            result = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    public static List<CYZSSuit> getSuitsByCategoryAndUser(int offset, int limit, int type,
            String category) {
        List<CYZSSuit> result = new ArrayList<CYZSSuit>();
        try {
            QueryBuilder<CYZSSuit, String> queryBuilder = suitDao.queryBuilder();
            Where<CYZSSuit, String> where = queryBuilder.where();
            // The user filter applies only to type 1, as in getSuit.
            if (type == 1) {
                where.eq("userId", AppContext.userId).and();
            }
            where.eq("cyzsCategory", category).and();
            where.eq("cyzsType", type);
            queryBuilder.offset((long) offset).limit((long) limit).orderBy("serverOrder", true);
            result = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    public static void saveSuit(CYZSSuit suit, int type) {
        // The null check only guards these field writes; createOrUpdate still receives a null
        // suit.
        if (suit != null) {
            suit.cyzsType = type;
            // The id is regenerated after the type is set, so generateId runs on the updated
            // object.
            suit.id = suit.generateId();
        }
        try {
            suitDao.createOrUpdate(suit);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void insertSuits(final List<CYZSSuit> list, final int type) {
        try {
            LogUtil.debug("CYZSSUIT db insertList list = " + list);
            // Unlike upsertSuits, SuitInsertTask sets each item's cyzsType and regenerates its id
            // before writing.
            suitDao.callBatchTasks(new SuitInsertTask(list, type));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Drops every row of the type across all categories, then inserts the list stamped with that
     * type.
     */
    public static void replaceSuits(List<CYZSSuit> list, int type) {
        deleteSuitsByType(type);
        insertSuits(list, type);
    }

    public static void deleteSuitsByCategory(int type, String categoryId) {
        try {
            DeleteBuilder<CYZSSuit, String> deleteBuilder = suitDao.deleteBuilder();
            Where<CYZSSuit, String> where = deleteBuilder.where();
            where.eq("cyzsCategory", categoryId).and();
            where.eq("cyzsType", type);
            deleteBuilder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void deleteSuitsByType(int type) {
        try {
            DeleteBuilder<CYZSSuit, String> deleteBuilder = suitDao.deleteBuilder();
            deleteBuilder.where().eq("cyzsType", type);
            deleteBuilder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Deletes the suit only under the given type; copies stored under other types stay.
     */
    public static void deleteSuit(String suitId, int type) {
        try {
            DeleteBuilder<CYZSSuit, String> deleteBuilder = suitDao.deleteBuilder();
            Where<CYZSSuit, String> where = deleteBuilder.where();
            where.eq("suitId", suitId).and();
            where.eq("cyzsType", type);
            deleteBuilder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void renameUser(String oldUserId, String newUserId, String userName) {
        // Nothing to do when there is no old id or the id does not change.
        if (oldUserId == null || oldUserId.equals(newUserId)) {
            return;
        }
        try {
            // Rewrites userId and username together on all suits owned by oldUserId, whatever
            // their type.
            UpdateBuilder<CYZSSuit, String> updateBuilder = suitDao.updateBuilder();
            updateBuilder.where().eq("userId", oldUserId);
            updateBuilder.updateColumnValue("userId", newUserId);
            updateBuilder.updateColumnValue("username", userName);
            updateBuilder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static void setSuitCollected(CYZSSuit mSuit, boolean toCollect) {
        // Collecting stores a type 2 copy of the suit, and uncollecting deletes that copy by
        // suitId.
        int suitType = 2; // type suit is collected
        if (toCollect) {
            saveSuit(mSuit, suitType);
        } else {
            deleteSuit(mSuit.suitId, suitType);
        }
        // The flag update runs after the save, so it also reaches the new type 2 row; it touches
        // every row with this suitId regardless of type, which keeps the flag the same in all
        // copies.
        try {
            UpdateBuilder<CYZSSuit, String> updateBuilder = suitDao.updateBuilder();
            updateBuilder.where().eq("suitId", mSuit.suitId);
            updateBuilder.updateColumnValue("isCollected", toCollect);
            updateBuilder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
