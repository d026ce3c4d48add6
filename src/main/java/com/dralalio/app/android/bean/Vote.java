/*
 * Represents one user's vote on an image, with the voter's profile and follow counts. Instances
 * come either from a JSON object, where the vote kind is passed in rather than read, or from a
 * CYZSUser, with the current time as createTime. equals and hashCode hash the toString text with
 * MD5, so every instance field printed there takes part.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.Md5Utils;

import org.json.JSONObject;

public class Vote {
    /**
     * 点赞类型
     */
    public static final int VOTE_TYPE_GOOD = 1;//点赞
    /**
     * Together with VOTE_TYPE_GOOD, these are the values stored in the vote field.
     */
    public static final int VOTE_TYPE_BAD = 2;//否定
    public static final int VOTE_TYPE_PASS = 3;//略过

    /**
     * 排名类型
     */
    public static final int VOTE_IMG_TYPE_SINGLE = 1;

    public String userAvatar;
    public String userNickname;
    public String userId;
    public int status;
    /**
     * Seconds, read from the "created" key or taken from the clock.
     */
    public int createTime;
    public int vote;//1点赞 2否定 3跳过
    public int picType;
    //达人状态
    public boolean isTalent;
    public boolean isFollowed;
    public boolean isFans;
    public int followCount;
    public int fansCount;
    public int goodCount;
    public int pfeedCount;

    public static Vote parseToObject(JSONObject obj){
        // With no type given, the vote counts as VOTE_TYPE_GOOD.
        return parseToObject(obj, VOTE_TYPE_GOOD);//默认类型点赞
    }

    public static Vote parseToObject(JSONObject obj, int type){
        Vote vote = null;
        if(obj == null){
            return null;
        }

        vote = new Vote();
        // The kind comes from the argument; the JSON is not consulted for it.
        vote.vote = type;
        vote.userAvatar = obj.optString("userAvatar");
        vote.userNickname = obj.optString("userNickname");
        vote.userId = obj.optString("userId");

        // Guarded keys keep their Java defaults (0 or false) when absent.
        if(obj.has("status")){
            vote.status = obj.optInt("status");
        }

        vote.createTime = obj.optInt("created");
        
        vote.isTalent = false;
        if(obj.has("isTalent")){
            vote.isTalent = obj.optBoolean("isTalent");
        }

        if(obj.has("isFollowed")){
            vote.isFollowed = obj.optBoolean("isFollowed");
        }

        if(obj.has("isFans")){
            vote.isFans = obj.optBoolean("isFans");
        }

        if(obj.has("followCount")){
            vote.followCount = obj.optInt("followCount");
        }

        if(obj.has("fansCount")){
            vote.fansCount = obj.optInt("fansCount");
        }

        if(obj.has("goodCount")){
            vote.goodCount = obj.optInt("goodCount");
        }

        if(obj.has("pfeedCount")){
            vote.pfeedCount = obj.optInt("pfeedCount");
        }

        return vote;
    }

    public static Vote parseToObject(CYZSUser user, int type){
        Vote vote = null;
        if(user == null){
            return null;
        }

        vote = new Vote();
        vote.userAvatar = user.userAvatarUrl;
        vote.userNickname = user.userNickName;
        vote.userId = user.userId;
        // Milliseconds divided by 1000 give seconds, e.g. 5000 ms becomes 5; status and the follow
        // fields keep their defaults.
        vote.createTime = (int)(System.currentTimeMillis()/1000);
        vote.vote = type;

        return vote;
    }

    @Override
    public boolean equals(Object o) {
        if(o==null){
            return false;
        }

        // Digests of the toString text are compared, so two votes whose printed fields all match
        // are equal.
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
        return "Vote{" +
                "userAvatar='" + userAvatar + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", userId='" + userId + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", vote=" + vote +
                ", picType=" + picType +
                ", isTalent=" + isTalent +
                ", isFollowed=" + isFollowed +
                ", isFans=" + isFans +
                ", followCount=" + followCount +
                ", fansCount=" + fansCount +
                ", goodCount=" + goodCount +
                ", pfeedCount=" + pfeedCount +
                '}';
    }
}
