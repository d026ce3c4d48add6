/*
 * Stores one CYZSUnSyncSuit row built from a suit id, a type and a note: the image URL and cache
 * path are wrapped into a JSON object by CYZSUnSyncSuit, turned into a string, and written with
 * createOrUpdate. A database error is logged, and the call returns normally.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUnSyncSuit;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;

import org.json.JSONObject;

public class UnSyncSuitDb {

    private static Dao<CYZSUnSyncSuit, String> unSyncSuitDao = AppContext.getDBHelper().getUnSyncSuitDao();

    public static void saveUnSyncSuit(String imageUrl, String cachePath, String suitId, int type) {

        JSONObject json = CYZSUnSyncSuit.wrapToJSONForAvatar(imageUrl, cachePath);
        // Falls back to an empty note when the wrapper returns null, so the row is still written.
        String jsonNote = "";
        if (json != null) {
            jsonNote = json.toString();
        }
        CYZSUnSyncSuit unSyncSuit = new CYZSUnSyncSuit(suitId, type, jsonNote);
        try {
            unSyncSuitDao.createOrUpdate(unSyncSuit);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }

    }

}
