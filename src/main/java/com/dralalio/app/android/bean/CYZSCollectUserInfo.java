/*
 * Maps user JSON objects to flat fields, giving empty strings and false for missing text and
 * flags. parseListFromJson reads a keyed object whose numeric keys are kept in orderServer. equals
 * and hashCode both use userId alone, so records from different lists can be matched or placed in
 * hash collections by user.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息
 */

public class CYZSCollectUserInfo {
    public String avatar;
    public String userId;
    public int userType;
    public int brandAuth;
    public boolean isTalent;
    public String username;
    public int deviceType;
    public int beTalentTime;
    public boolean isFollowed;
    public int createTime;
    public int fansCount;
    public int followCount;
    public String homepage;
    public boolean isFans;

    /**
     * Set only by parseListFromJson, from the key under which the record arrived.
     */
    public long orderServer;

    public static CYZSCollectUserInfo parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSCollectUserInfo userInfo = new CYZSCollectUserInfo();
        userInfo.createTime = json.optInt("createTime");
        userInfo.username = json.optString("username", "");
        userInfo.deviceType = json.optInt("deviceType");
        // Read as a string with "" as its default, unlike the chat classes, which read userId as
        // an int.
        userInfo.userId = json.optString("userId", "");
        userInfo.isTalent = json.optBoolean("isTalent", false);
        userInfo.followCount = json.optInt("followCount");
        userInfo.isFollowed = json.optBoolean("isFollowed", false);
        userInfo.isFans = json.optBoolean("isFans", false);
        userInfo.avatar = json.optString("avatar", "");
        userInfo.userType = json.optInt("userType");
        userInfo.fansCount = json.optInt("fansCount");
        userInfo.homepage = json.optString("homepage", "");
        userInfo.beTalentTime = json.optInt("beTalentTime");
        userInfo.brandAuth = json.optInt("brandAuth");
        return userInfo;
    }

    public static List<CYZSCollectUserInfo> parseListFromJson(JSONObject json) {
        List<CYZSCollectUserInfo> models = new ArrayList<CYZSCollectUserInfo>();
        if (json == null) {
            return models;
        }
        // Records follow the order in which the keys are yielded, and the keys are not sorted
        // here.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String s = keys.next();
            CYZSCollectUserInfo info = parseObjectFromJSON(json.optJSONObject(s));
            if (info != null) {
                // A non-numeric key throws NumberFormatException and ends the whole parse; key
                // "17" gives 17.
                info.orderServer = Long.parseLong(s);
                models.add(info);
            }
        }
        return models;
    }

    @Override
    public boolean equals(Object o) {
        // Two records with null userId are never equal, not even a record compared with itself.
        return o != null && o instanceof CYZSCollectUserInfo && userId != null && userId.equals(((CYZSCollectUserInfo) o).userId);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal records share a hash code.
        return userId != null ? userId.hashCode() : 0;
    }
}
