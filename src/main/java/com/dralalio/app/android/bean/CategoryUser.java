/*
 * Parses a user entry for a category listing, with profile counts, relation flags and two suit
 * lists (new and hot), each sorted by the suits' serverOrder. The caller passes in the user's own
 * serverOrder. equals and hashCode are both derived from toString. So two users match when every
 * field printed there matches, and avatarLink, userType, brandAuth, serverOrder and both suit
 * lists play no part.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.Md5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONObject;

public class CategoryUser {

    public String userId;

    public String userName;

    public String avatar;

    public String homePage;

    public int userType;

    public int registerTime;

    public int loginTime;

    public int score;

    public int pfeedCount;

    public int goodCount;

    public int commentCount;

    public int followCount;

    public int fansCount;

    public int brandAuth;

    public boolean isTalent;

    public boolean isFollowed;

    public boolean isFans;

    public String avatarLink;

    /**
     * Set from the parameter, not from the JSON.
     */
    public int serverOrder; //服务器排序值

    public ArrayList<CYZSSuit> newPfeedList = new ArrayList<CYZSSuit>();

    public ArrayList<CYZSSuit> hotPfeedList = new ArrayList<CYZSSuit>();

    public static CategoryUser parseToObject(JSONObject jo, int serverOrder) {
        if (jo == null) {
            return null;
        }
        CategoryUser b = new CategoryUser();
        b.serverOrder = serverOrder;
        b.userId = jo.optString("userId");
        b.avatarLink = jo.optString("avatarLink");
        // Several JSON keys differ from the field names: "username", "homepage", "suitCount" fills
        // pfeedCount and "collectCount" fills goodCount.
        b.userName = jo.optString("username");
        b.userType = jo.optInt("userType");
        b.avatar = jo.optString("avatar");
        b.homePage = jo.optString("homepage");
        b.registerTime = jo.optInt("registerTime");
        b.loginTime = jo.optInt("loginTime");
        b.score = jo.optInt("score");
        b.pfeedCount = jo.optInt("suitCount");
        b.goodCount = jo.optInt("collectCount");
        b.commentCount = jo.optInt("commentCount");
        b.followCount = jo.optInt("followCount");
        b.fansCount = jo.optInt("fansCount");
        b.brandAuth = jo.optInt("brandAuth");
        b.isTalent = jo.optBoolean("isTalent");
        b.isFollowed = jo.optBoolean("isFollowed");
        b.isFans = jo.optBoolean("isFans");
        // The list stays empty when the key is missing or its value is not an object.
        if (jo.optJSONObject("newSuitList") != null) {

            JSONObject js = jo.optJSONObject("newSuitList");
            Iterator<String> keys = js.keys();
            CYZSSuit s;
            while (keys.hasNext()) {
                String key = keys.next();
                // Each map key is passed along with its object. Null results are dropped.
                s = CYZSSuit.parseTalentSuitFromJSON(js.optJSONObject(key), key);
                if (s != null) {
                    b.newPfeedList.add(s);
                }
            }
            // Sorting after the loop makes key iteration order irrelevant; orders 3, 1, 2 end up
            // as 1, 2, 3.
            Collections.sort(b.newPfeedList, new Comparator<CYZSSuit>() {
                @Override
                public int compare(CYZSSuit lhs, CYZSSuit rhs) {
                    return lhs.serverOrder - rhs.serverOrder;
                }
            });
        }

        if (jo.optJSONObject("hotSuitList") != null) {
            JSONObject js = jo.optJSONObject("hotSuitList");
            Iterator<String> keys = js.keys();
            CYZSSuit s;
            while (keys.hasNext()) {
                String key = keys.next();
                s = CYZSSuit.parseTalentSuitFromJSON(js.optJSONObject(key), key);
                if (s != null) {
                    b.hotPfeedList.add(s);
                }
            }
            Collections.sort(b.hotPfeedList, new Comparator<CYZSSuit>() {
                @Override
                public int compare(CYZSSuit lhs, CYZSSuit rhs) {
                    return lhs.serverOrder - rhs.serverOrder;
                }
            });
        }

        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CategoryUser)) {
            return false;
        }
        // Both sides are hashed from their toString text, so the result follows whether the two
        // strings are equal.
        String md5Self = Md5Utils.md5Hex(this.toString());
        String md5Other = Md5Utils.md5Hex(o.toString());
        return md5Self.equals(md5Other);
    }

    @Override
    public int hashCode() {
        // Uses the same string that equals compares, so equal users get equal hash codes.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "CategoryUser{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", homePage='" + homePage + '\'' +
                ", registerTime=" + registerTime +
                ", loginTime=" + loginTime +
                ", score=" + score +
                ", pfeedCount=" + pfeedCount +
                ", goodCount=" + goodCount +
                ", commentCount=" + commentCount +
                ", followCount=" + followCount +
                ", fansCount=" + fansCount +
                ", isTalent=" + isTalent +
                ", isFollowed=" + isFollowed +
                ", isFans=" + isFans +
                '}';
    }
}
