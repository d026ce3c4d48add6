/*
 * Reads and writes the stored sticker list through one static DAO. Writes go through
 * CYZSStickerBatchTask, which upserts each sticker. replaceAll deletes every row and then calls
 * saveAll, as two separate steps.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CYZSStickerStore {

    /**
     * Resolved once at class load and also read directly by CYZSStickerBatchTask.
     */
    static Dao<CYZSSticker, String> stickerDao = AppContext.getDBHelper().getStickerDao();

    public static void replaceAll(List<CYZSSticker> stickers) {
        DeleteBuilder deleteBuilder = null;
        try {
            deleteBuilder = stickerDao.deleteBuilder();
            deleteBuilder.delete();
            // saveAll catches its own exceptions, so the catch below only sees delete failures; a
            // failure inside saveAll still leaves the table cleared.
            saveAll(stickers);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void saveAll(List<CYZSSticker> stickers) {
        try {
            stickerDao.callBatchTasks(new CYZSStickerBatchTask(stickers));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static List<CYZSSticker> getAll() {
        List<CYZSSticker> stickers;
        try {
            stickers = stickerDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed query yields an empty list, never null.
            stickers = new ArrayList<>();
        }
        return stickers;
    }
}
