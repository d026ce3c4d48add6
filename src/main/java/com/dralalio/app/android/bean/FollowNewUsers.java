/*
 * Parses followed-user summaries from a JSON object of user objects into a list in key order;
 * parseToObject maps one entry and parseToList applies it to each value.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我关注粉丝信息
 */
public class FollowNewUsers {

    public String username;

    public String avatar;

    public String avatarLink;

    public String userId;

    public int newGoodsCount;

    public int userType;

    public int brandAuth;

    /**
     * Returns null for null input; missing strings become "" and missing ints 0.
     */
    public static FollowNewUsers parseToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FollowNewUsers newUsers = new FollowNewUsers();
        newUsers.username = jsonObject.optString("username");
        newUsers.avatar = jsonObject.optString("avatar");
        newUsers.newGoodsCount = jsonObject.optInt("newGoodsCount");
        newUsers.userId = jsonObject.optString("userId");
        newUsers.avatarLink = jsonObject.optString("avatarLink");
        newUsers.userType = jsonObject.optInt("userType");
        newUsers.brandAuth = jsonObject.optInt("brandAuth");
        return newUsers;
    }

    /**
     * Null input gives an empty list; values that are not objects are skipped because
     * optJSONObject returns null for them.
     */
    public static ArrayList<FollowNewUsers> parseToList(JSONObject jsonObject) {
        ArrayList<FollowNewUsers> arrays = new ArrayList<FollowNewUsers>();
        if (jsonObject != null) {
            Iterable<String> keysIterable = CollectionUtils.toList(jsonObject.keys());
            for (String key : keysIterable) {
                FollowNewUsers newUsers = parseToObject(jsonObject.optJSONObject(key));
                if (newUsers != null) {
                    arrays.add(newUsers);
                }
            }
        }
        return arrays;
    }

}
