/*
 * Persists user profiles. saveUser stamps the current AppContext.isAnonymousUser flag on the user
 * before an upsert, and markUserSearched records a search time and then saves through saveUser.
 * getUser reads the first row for a user id and rebuilds its follow and fans lists from the JSON
 * strings stored with it. Database errors are logged, so a failed lookup returns null.
 */
package com.dralalio.app.android.db;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDb {

    private static Dao<CYZSUser, String> userDao = AppContext.getDBHelper().getUserDao();

    public static void saveUser(CYZSUser user) {
        if (user != null) {
            try {
                // The flag reflects the app state at save time and overwrites whatever the object
                // held.
                user.isAnonymousUser = AppContext.isAnonymousUser;
                userDao.createOrUpdate(user);
            } catch (SQLException e) {
                LogUtil.error(e.getMessage(), e);
            }
        }
    }

    public static void markUserSearched(CYZSUser user) {
        user.hasSearched = true;
        // Seconds since the epoch stored in an int: 1,700,000,000,000 ms becomes 1,700,000,000 s,
        // which is within the int range.
        user.searchTime = (int) (System.currentTimeMillis() / 1000);
        UserDb.saveUser(user);
    }

    public static CYZSUser getUser(String userId) {
        CYZSUser user = null;
        try {
            // A null or empty id returns null before any query.
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            QueryBuilder<CYZSUser, String> queryBuilder = userDao.queryBuilder();
            queryBuilder.where().eq("userId", userId);
            user = queryBuilder.queryForFirst();

            if (user != null) {
                try {
                    // Fresh lists replace any loaded value, so with no stored JSON the lists come
                    // back empty rather than null.
                    user.followList = new LinkedList<>();
                    if (!TextUtils.isEmpty(user.followListJson)) {
                        CYZSUser.parseSocialListJson(user.followList,
                                new JSONObject(user.followListJson));
                    }
                    // If parsing the follow JSON throws, this step is skipped and fansList keeps
                    // whatever value it had after the query.
                    user.fansList = new LinkedList<>();
                    if (!TextUtils.isEmpty(user.fansListJson)) {
                        CYZSUser.parseSocialListJson(user.fansList,
                                new JSONObject(user.fansListJson));
                    }
                } catch (JSONException e) {
                    // malformed social list JSON is ignored
                }
            }

        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return user;
    }
}
