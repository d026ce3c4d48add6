/*
 * Holds one recommended link (name, icon, address, reason, sort value, device type) and builds it
 * from JSON, either singly or from an object whose values are link entries. Entries without a
 * linkName are dropped during parsing. Equality and hashing both go by linkUrl alone, so two
 * entries with the same address count as the same item in sets or list lookups.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendlyAppInfo {

    public String linkName;//	链接名称
    public String linkPic;//	链接图标
    public String linkUrl;//	链接地址
    public String reason;//	应用理由
    public int sort;//	排序
    public int deviceType;//	设备类型

    public FriendlyAppInfo() {
    }

    /**
     * Constructor for locally built entries. deviceType is set to 2, the same value parseToObject
     * uses when the key is missing, while linkPic stays null and sort stays 0.
     */
    public FriendlyAppInfo(String linkName, String linkUrl, String reason) {
        this.linkName = linkName;
        this.linkUrl = linkUrl;
        this.reason = reason;
        this.deviceType = 2;
    }


    /**
     * Returns null for a null object or one with no linkName, so callers can skip the entry. Other
     * missing keys fall back to defaults: "" for strings, 1 for sort and 2 for deviceType.
     */
    public static FriendlyAppInfo parseToObject(JSONObject param) {

        if (param == null) {
            return null;
        }

        FriendlyAppInfo friendlyAppInfo = new FriendlyAppInfo();

        friendlyAppInfo.linkName = param.optString("linkName", null);
        if (friendlyAppInfo.linkName == null) {
            return null;
        }

        friendlyAppInfo.linkPic = param.optString("linkPic", "");
        // A linkPic holding the literal string "false" is turned into null, so the icon counts as
        // absent. For example, {"linkName":"a","linkPic":"false"} yields linkPic null, linkUrl ""
        // and sort 1.
        if (friendlyAppInfo.linkPic.equals("false")) {
            friendlyAppInfo.linkPic = null;
        }

        friendlyAppInfo.linkUrl = param.optString("linkUrl", "");

        friendlyAppInfo.reason = param.optString("reason", "");

        friendlyAppInfo.sort = param.optInt("sort", 1);

        friendlyAppInfo.deviceType = param.optInt("deviceType", 2);

        return friendlyAppInfo;
    }

    /**
     * Walks the keys of the object in iteration order, parses each value as an entry and keeps
     * only non-null results. Values that are not objects give null from optJSONObject and are
     * skipped. A null input gives null, while an empty object gives an empty list.
     */
    public static ArrayList<FriendlyAppInfo> parseListFromJSON(JSONObject param) {
        if (param == null) {
            return null;
        } else {
            ArrayList<FriendlyAppInfo> list = new ArrayList<>();
            List<String> keys = CollectionUtils.toList(param.keys());
            for (String key : keys) {
                FriendlyAppInfo item = FriendlyAppInfo.parseToObject(param.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FriendlyAppInfo)) {
            return false;
        } else {
            // Only linkUrl is compared; linkName, reason, sort and the other fields play no part.
            return linkUrl.equals(((FriendlyAppInfo) o).linkUrl);
        }
    }

    @Override
    public int hashCode() {
        // A null linkUrl hashes to 0, and otherwise the hash follows linkUrl, in line with equals
        // using linkUrl alone.
        return linkUrl == null ? 0 : linkUrl.hashCode();
    }

    @Override
    public String toString() {
        return "FriendlyAppInfo{" +
                "linkName='" + linkName + '\'' +
                ", linkPic='" + linkPic + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", sort=" + sort +
                ", deviceType=" + deviceType +
                '}';
    }
}
