/*
 * Caches talent entries in one table whose id column is looked up with a user id. replaceTalents
 * empties the table and batch-upserts the new list through TalentUpsertTask, getTalent finds one
 * row by that id, and getAllTalents reads every row. Errors are printed or logged rather than
 * thrown.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** 达人 */
public class TalentDb {

    static Dao<CYZSTalent, String> talentDao = AppContext.getDBHelper().getTalentDao();

    public static void replaceTalents(List<CYZSTalent> talents) {
        try {
            // If the delete fails, the save is skipped; if the save fails, its own catch logs it
            // and the table stays empty.
            talentDao.deleteBuilder().delete();
            saveTalents(talents);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void saveTalents(final List<CYZSTalent> talents) {
        try {
            talentDao.callBatchTasks(new TalentUpsertTask(talents));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static CYZSTalent getTalent(String userId) {
        CYZSTalent result = null;
        try {
            // Returns null when no row has this id or when the query fails.
            result = talentDao.queryForId(userId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<CYZSTalent> getAllTalents() {
        List<CYZSTalent> list = null;
        try {
            list = talentDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // Callers get an empty list on failure instead of null.
            list = new ArrayList<CYZSTalent>();
        }
        return list;
    }
}
