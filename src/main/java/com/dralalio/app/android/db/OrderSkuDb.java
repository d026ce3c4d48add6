/*
 * Stores order SKUs through one static ORMLite dao, set from the app's DB helper at class load and
 * shared with OrderSkuBatchTask. replaceAll empties the table and then batch-saves, and isSelected
 * reads back the stored selection flag for a SKU. Database errors are logged rather than thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

public class OrderSkuDb {
    static Dao<OrderSKU, String> dao;

    static {
        dao = AppContext.getDBHelper().getOrderSkuDao();
    }

    public static void saveAll(List<OrderSKU> datas) {
        try {
            dao.callBatchTasks(new OrderSkuBatchTask(datas));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * A delete failure jumps to the catch and skips saveAll. Errors inside saveAll are logged by
     * saveAll itself.
     */
    public static void replaceAll(List<OrderSKU> data) {
        try {
            DeleteBuilder<OrderSKU, String> builder = dao.deleteBuilder();
            builder.delete();

            // save
            saveAll(data);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * sku must not be null, since sku.skuId is read before any check. The method returns the
     * stored mHasSelected of the first row with that skuId, and false when no row exists or the
     * query fails.
     */
    public static boolean isSelected(OrderSKU sku) {
        try {
            OrderSKU temp = dao.queryBuilder().where().eq("skuId", sku.skuId).queryForFirst();
            if (temp != null) {
                return temp.mHasSelected;
            }
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return false;
    }
}
