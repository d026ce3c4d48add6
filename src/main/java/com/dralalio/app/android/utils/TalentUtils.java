/*
 * Caches talents from TalentDb and refreshes them from the server when needed. setTalentUpdateTime
 * stores the server's update time and reloads the cache from the database. It then starts a
 * TalentLoadThread if the cache is null or empty, or if the server time is newer than the local
 * time, which TalentCallback sets after saving.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.db.TalentDb;

import java.util.List;

public class TalentUtils {
    private static List<CYZSTalent> talents;

    public static void setTalentUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_talent_update_time", time);
        loadTalentsFromDb();
        // Each call that finds a reload needed starts another thread, so repeated calls before the
        // first reply each send a request.
        if (needsReload()) {
            TalentLoadThread thread = new TalentLoadThread();
            thread.start();
        }
    }

    private static boolean needsReload() {
        return talents == null || talents.isEmpty() || getTalentUpdateTime() > getLocalUpdateTime();
    }

    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_tanlents_time");
    }

    public static void setLocalUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_local_update_tanlents_time", time);
    }

    static int getTalentUpdateTime() {
        return AppSettings.getInstance().getInt("config_talent_update_time");
    }

    private static void loadTalentsFromDb() {
        talents = TalentDb.getAllTalents();
    }

    /**
     * This reads TalentDb directly, not the cached list.
     */
    public static CYZSTalent getTalent(String talentId) {
        return TalentDb.getTalent(talentId);
    }

    static void requestTalentsFromServer() {
        ForumController.getInstance(AppContext.baseContext).getTalentInfoList(new TalentCallback());
    }
}
