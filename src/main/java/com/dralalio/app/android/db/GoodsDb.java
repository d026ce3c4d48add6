/*
 * Caches goods rows keyed by type, category and sort type through one static ORMLite dao, set from
 * the app's DB helper at class load and shared with GoodsBatchTask. Single saves and batch saves
 * both stamp cyzsType and regenerate the id before writing. Reads and deletes filter on the same
 * three columns, and setCollected combines a type 1 save or delete with a flag update across rows.
 * Database errors are logged rather than thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GoodsDb {
    static Dao<CYZSGoods, String> dao;

    static {
        dao = AppContext.getDBHelper().getGoodsDao();
    }

    /**
     * Sets cyzsType before generateId so the id reflects the type, then inserts or updates the
     * row. The null check only skips the field writes, and g is still passed to createOrUpdate.
     */
    public static void saveGoods(CYZSGoods g, int type) {
        try {
            if (g != null) {
                g.cyzsType = type;
                g.id = g.generateId();
            }
            dao.createOrUpdate(g);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * The list and type go to GoodsBatchTask, which stamps and writes every item in one
     * callBatchTasks call. A null list makes the task throw, and that exception is caught and
     * logged here.
     */
    public static void saveGoodsList(List<CYZSGoods> list, int type) {
        try {
            LogUtil.debug("商品数据 insert, type = " + type + ", data: " + list);
            dao.callBatchTasks(new GoodsBatchTask(list, type));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * Rows are cleared by type, category and sortType, but the new items are stamped only with
     * type. Their category and sortType columns keep whatever the items already hold.
     */
    public static void replaceGoodsByCategory(List<CYZSGoods> list, int type, String category, int sortType) {
        LogUtil.debug("商品数据 insert after delete, type = " + type + ", data: " + list);
        deleteGoodsByCategory(type, category, sortType);
        saveGoodsList(list, type);
    }

    /**
     * Returns one page of rows matching all three of type, category and sortType, sorted by
     * serverOrder ascending. For example, offset 20 with limit 20 gives the 21st to 40th matches.
     * On SQLException the method returns an empty list.
     */
    public static List<CYZSGoods> queryGoods(int offset, int limit, int type, String category, int sortType) {
        List<CYZSGoods> data = new ArrayList<CYZSGoods>();
        try {
            QueryBuilder<CYZSGoods, String> qb = dao.queryBuilder();
            // The three eq conditions are joined with and(), so a row must match every one of
            // them.
            Where<CYZSGoods, String> where = qb.where();
            where.eq("cyzsType", type).and().eq("mCategory", category).and().eq("sortType", sortType);
            qb.offset((long) offset).limit((long) limit).orderBy("serverOrder", true);
            data = qb.query();
            LogUtil.debug("商品数据 get, type = " + type + ", offset = " + offset + ", limit = " + limit + ", data: "
                    + data);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return data;
    }

    //根据id删除某条商品数据
    public static void deleteGoods(String goodsId, int type) {
        try {
            LogUtil.debug("商品数据 delete, type = " + type + ", goodsId = " + goodsId);
            DeleteBuilder<CYZSGoods, String> builder = dao.deleteBuilder();
            // Both goodsId and cyzsType must match, so rows with the same goodsId under other
            // types are kept.
            Where<CYZSGoods, String> where = builder.where();
            where.eq("goodsId", goodsId).and().eq("cyzsType", type);
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    //根据类型删除相对应的商品数据
    public static void deleteGoodsByCategory(int cyzsType, String category, int sortType) {
        try {
            LogUtil.debug("商品数据 deleteAll, type = " + cyzsType);
            DeleteBuilder<CYZSGoods, String> builder = dao.deleteBuilder();
            // Only rows that match all of type, category and sortType are deleted, so other
            // categories or sort orders of the same type stay cached.
            Where<CYZSGoods, String> where = builder.where();
            where.eq("cyzsType", cyzsType).and().eq("mCategory", category).and().eq("sortType", sortType);
            builder.delete();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * goods must not be null, because goods.goodsId is read outside any try. When isCollected is
     * true, a type 1 copy is saved first, so the update below also marks that new row.
     */
    public static void setCollected(CYZSGoods goods, boolean isCollected) {
        if (isCollected) {
            saveGoods(goods, 1);
        } else {
            deleteGoods(goods.goodsId, 1);
        }
        // The update filters on goodsId alone, so the isCollected flag changes on every cached row
        // of that goods item under any type, not only the type 1 row.
        try {
            UpdateBuilder<CYZSGoods, String> builder = dao.updateBuilder();
            builder.where().eq("goodsId", goods.goodsId);
            builder.updateColumnValue("isCollected", isCollected);
            builder.update();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }
}
