/*
 * Holds one talent user's profile and suit lists, as parsed from a server JSON object.
 * parseToObject builds a Talent field by field, turning missing keys and the text "null" into
 * defaults. It then parses the newSuitList and hotSuitList objects into CYZSSuit entries and
 * orders each list by serverOrder. equals and hashCode both hash the toString text with MD5, so
 * identity rests only on the fields toString prints.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.Md5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 达人实体类
 */
public class Talent {
    public String userId;//用户id
    /**
     * Read from the lower-case "username" key.
     */
    public String userName;//用户名字
    public String avatar;//用户头像
    public String homePage;//个人主页
    public String desc;//个人描述

    public int userType;//用户类型
    public int goodCount;//点赞次数
    public int sort;//排序字段
    public int beTalentTime;//成为达人的时间戳
    /**
     * Filled from the "suitCount" key, not from a key named after this field.
     */
    public int pfeedCount;//个人形象秀数量
    public int followCount;//关注数量
    public int fansCount;//粉丝数量
    public boolean isFollowed;//是否被关注
    public boolean isFans;//是否本人粉丝
    public int score;//评分
    public String job;//职业
    public int height;//身高
    public int weight;//体重
    public String signature;//个性签名
    public int time;//达人发表美图时间
    public String recommendComment;//推荐语

    /**
     * Both lists start empty and stay empty when their JSON key is absent; after parsing they are
     * sorted by ascending serverOrder.
     */
    public ArrayList<CYZSSuit> newPfeedList=new ArrayList<>();//所有形象秀
    public ArrayList<CYZSSuit> hotPfeedList=new ArrayList<>();//热门形象秀

    //服务器的排序
    public int serverOrder;

    /**
     * 从json中解析达人
     */
    public static Talent parseToObject(JSONObject object, String userId,boolean isCurrent){
        Talent talent = null;
        // A null object gives null rather than an empty Talent.
        if(object == null){
            return null;
        }

        talent = new Talent();
        try {
            // The caller's userId is set first so that a JSON "userId" key, when present,
            // overrides it; with isCurrent false and no such key, userId stays null.
            if(isCurrent){
                talent.userId = userId;
            }

            if(object.has("userId")){
                talent.userId = object.optString("userId");
            }
            // Keys read without has() fall back to the opt defaults: an empty string, 0 or false.
            talent.userName = object.optString("username");
            talent.avatar = object.optString("avatar");
            talent.userType = object.optInt("userType");
            talent.goodCount = object.optInt("goodCount");
            talent.sort = object.optInt("sort");
            talent.beTalentTime = object.optInt("beTalentTime");
            talent.pfeedCount = object.optInt("suitCount");
            talent.followCount = object.optInt("followCount");
            talent.fansCount = object.optInt("fansCount");
            talent.isFollowed = object.optBoolean("isFollowed");
            talent.isFans = object.optBoolean("isFans");

            // Fields guarded by has() keep their Java defaults (0 or null) when the key is
            // missing, unlike the unguarded ones above.
            if(object.has("score")){
                talent.score = object.optInt("score");
            }

            if(object.has("homepage")){
                talent.homePage = object.optString("homepage");
            }

            if(object.has("talentDescription")){
                talent.desc = object.optString("talentDescription");
            }

            if(object.has("time")){
                talent.time = object.optInt("time", 0);
            }

            if(object.has("recommendComment")){
                talent.recommendComment = object.optString("recommendComment", "");
                // optString returns the text "null" for a JSON null value, so that text is turned
                // into an empty string here.
                if (talent.recommendComment == null || talent.recommendComment.equals("null")) {
                    talent.recommendComment = "";
                }
            }

            // A null or empty height maps to 0; otherwise optInt converts the value, so "170"
            // gives 170 and non-numeric text gives 0.
            if(object.has("height")){
                String temp = object.optString("height");
                if(temp == null){
                    talent.height = 0;
                }else{
                    if(!temp.equals("null")&&!temp.equals("")){
                        talent.height = object.optInt("height");
                    }else{
                        talent.height = 0;
                    }
                }
            }

            // Weight follows the same rules as height.
            if(object.has("weight")){
                String temp = object.optString("weight");
                if(temp == null){
                    talent.weight = 0;
                }else{
                    if(!temp.equals("null")&&!temp.equals("")){
                        talent.weight = object.optInt("weight");
                    }else{
                        talent.weight = 0;
                    }
                }
            }

            // Unlike height, an empty job string is kept as it is; only the text "null" becomes
            // empty.
            if(object.has("job")){
                String temp = object.optString("job");
                if(temp!=null&&temp.equals("null")){
                    talent.job = "";
                }else{
                    talent.job = temp;
                }
            }

            if(object.has("signature")){
                talent.signature = object.optString("signature", "");
                if (talent.signature == null || talent.signature.equals("null")) {
                    talent.signature = "";
                }
            }

            // newSuitList is a JSON object, not an array: each key is passed to
            // CYZSSuit.parseTalentSuitFromJSON along with its value, and null results are dropped.
            if(object.has("newSuitList")){
                JSONObject newPfeedListObject = (JSONObject) object.get("newSuitList");
                Iterator<String> iterator = newPfeedListObject.keys();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    CYZSSuit pfeed = CYZSSuit.parseTalentSuitFromJSON((JSONObject) newPfeedListObject.get(key), key);
                    if(pfeed!=null) {
                        talent.newPfeedList.add(pfeed);
                    }
                }

                // JSONObject keys carry no defined order, so the list is sorted by serverOrder;
                // for example orders 3, 1, 2 become 1, 2, 3.
                Collections.sort(talent.newPfeedList,new Comparator<CYZSSuit>() {
                    @Override
                    public int compare(CYZSSuit lhs, CYZSSuit rhs) {
                        return lhs.serverOrder - rhs.serverOrder;
                    }
                });
            }

            // hotSuitList is handled the same way as newSuitList.
            if(object.has("hotSuitList")){
                JSONObject hotPfeedListArray = (JSONObject) object.get("hotSuitList");
                Iterator<String> iterator = hotPfeedListArray.keys();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    CYZSSuit pfeed = CYZSSuit.parseTalentSuitFromJSON((JSONObject)hotPfeedListArray.get(key), key);
                    if(pfeed!=null) {
                        talent.hotPfeedList.add(pfeed);
                    }
                }

                Collections.sort(talent.hotPfeedList,new Comparator<CYZSSuit>() {
                    @Override
                    public int compare(CYZSSuit lhs, CYZSSuit rhs) {
                        return lhs.serverOrder - rhs.serverOrder;
                    }
                });
            }
        } catch (JSONException e) {
            // A JSONException from get() is logged and the partly filled talent is still returned,
            // so callers may see fewer suits than the JSON held.
            LogUtil.error("Talent parseToObject error", e);
        }
        return talent;
    }

    @Override
    public boolean equals(Object o) {
        // Null and non-Talent objects are never equal.
        if(o==null||!(o instanceof Talent)){
            return false;
        }

        // Only userId, userName, avatar, goodCount, sort and beTalentTime appear in toString, so
        // two talents that differ only in, say, fansCount are equal.
        String me=Md5Utils.md5Hex(toString());
        String right=Md5Utils.md5Hex(o.toString());
        return me.equals(right);
    }

    @Override
    public int hashCode() {
        // Hashing the same digest keeps hashCode consistent with equals.
        return Md5Utils.md5Hex(toString()).hashCode();
    }

    @Override
    public String toString() {
        return "Talent{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", goodCount=" + goodCount +
                ", sort=" + sort +
                ", beTalentTime=" + beTalentTime +
                '}';
    };
}
