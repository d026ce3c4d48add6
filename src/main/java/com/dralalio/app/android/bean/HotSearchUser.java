/*
 * Summary of a user shown in hot search results, parsed from JSON either singly or from an object
 * whose values are user entries.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 热门搜索用户
 */
public class HotSearchUser {
    public long userId; // 用户Id
    public String avatar; // 头像
    public String username; // 用户名
    public String desc; // 描述
    public int fansCount; // 粉丝数
    public int goodCount; // 单品数
    public String link; // 点击操作


    /**
     * Returns an empty list for null input. Values that are not objects are skipped, and key
     * iteration order is kept.
     */
    public static List<HotSearchUser> parseJsonToList(JSONObject param) {
        List<HotSearchUser> list = new ArrayList<HotSearchUser>();
        if (param != null) {
            List<String> listKeys = CollectionUtils.toList(param.keys());
            for (String key : listKeys) {
                HotSearchUser item = HotSearchUser.parseJsonToObj(param.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Null input gives null. Missing keys become 0 for userId and both counts, and "" for the
     * strings; for example, {"username":"a"} yields fansCount 0 and link "".
     */
    public static HotSearchUser parseJsonToObj(JSONObject param) {
        if (param == null) {
            return null;
        }
        HotSearchUser item = new HotSearchUser();
        item.userId = param.optLong("userId");
        item.avatar = param.optString("avatar");
        item.username = param.optString("username");
        item.desc = param.optString("desc");
        item.link = param.optString("link");
        item.fansCount = param.optInt("fansCount", 0);
        item.goodCount = param.optInt("goodCount", 0);
        return item;
    }

}
