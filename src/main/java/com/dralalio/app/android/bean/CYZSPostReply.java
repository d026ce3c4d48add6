/*
 * Forum reply bean whose annotations name Gson keys, while parseToObject reads the JSON by hand,
 * in places under other keys such as praiseStatus for isPraise. parseToList walks a JSON object of
 * replies and parses each one with parseToObject. It then stamps context the reply JSON does not
 * carry: the thread's reply count and show-all flag, whether the reply came from the hot list, and
 * the inherited adapterItemType.
 */
package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CYZSPostReply extends CYZSModel{

    @SerializedName("replyId")
    public String replyId;
    @SerializedName("userType")
    public int userType;
    @SerializedName("avatarLink")
    public String avatarLink;
    @SerializedName("userId")
    public long userId;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("brandAuth")
    public int brandAuth;
    @SerializedName("isOwner")
    public boolean isOwner;
    @SerializedName("isModerator")
    public boolean isModerator;
    @SerializedName("floor")
    public int floor;
    @SerializedName("createTime")
    public int createTime;
    @SerializedName("content")
    public String content;
    @SerializedName("referenceReply")
    public CYZSPostReply$ReferenceReply referenceReply;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("isPraise")
    public boolean isPraise;
    @SerializedName("isReported")
    public boolean isReported;
    @SerializedName("isTopReply")
    public boolean isTopReply;
    @SerializedName("isHandled")
    public boolean isHandled;

    @SerializedName("images")
    public List<CYZSImage> images;
    @SerializedName("links")
    public List<CYZSPostReply$ReplyLink> links;
    @SerializedName("talents")
    public List<CYZSTalent> talents;
    /**
     * parseToObject leaves this unset.
     */
    @SerializedName("replyTitleNote")
    public String replyTitleNote;
    @SerializedName("video")
    public CYZSVideo video;
    @SerializedName("noReplayContent")
    public String noReplayContent;
    @SerializedName("lookAllReply")
    public String lookAllReply;
    /**
     * Not taken from the reply JSON; parseToList sets it.
     */
    @SerializedName("isHotReply")
    public boolean isHotReply;

    //帖子不止回复的总数
    public int replyCount;

    //是否显示所有回复
    public int showAllComment;

    public static CYZSPostReply parseToObject(JSONObject objectJson) {
        CYZSPostReply reply = null;
        if (objectJson != null) {
            reply = new CYZSPostReply();

            // replyId is read as a number and turned into text, so an absent or non-numeric
            // replyId becomes "0".
            reply.replyId = objectJson.optLong("replyId") + "";
            reply.userId = objectJson.optLong("userId");
            reply.avatarLink = objectJson.optString("avatarLink");
            reply.username = objectJson.optString("username");
            reply.avatar = objectJson.optString("avatar");
            reply.brandAuth = objectJson.optInt("brandAuth");
            reply.userType = objectJson.optInt("userType");
            reply.floor = objectJson.optInt("floor");
            reply.isOwner = objectJson.optBoolean("isOwner");
            reply.isModerator = objectJson.optBoolean("isModerator");
            reply.createTime = objectJson.optInt("createTime");
            reply.content = objectJson.optString("content");

            reply.images = CYZSImage.parseListFromJSON(objectJson.optJSONObject("images"));
            reply.links = CYZSPostReply$ReplyLink.parseToList(objectJson.optJSONObject("links"));
            // Null when the key is missing or holds an empty object.
            reply.referenceReply = CYZSPostReply$ReferenceReply.parseToObject(objectJson.optJSONObject("referenceReply"));
            reply.talents = CYZSTalent.parseToList(objectJson.optJSONObject("talents"));
            // isPraise comes from praiseStatus and is true only for exactly 1. isReported and
            // isHandled below follow the same rule.
            reply.isPraise = objectJson.optInt("praiseStatus") == 1;
            reply.praiseCount = objectJson.optInt("praiseCount");
            reply.video = CYZSVideo.parseObjectFromJson(objectJson.optJSONObject("video"));
            reply.isTopReply = objectJson.optBoolean("isTopReply");

            reply.isReported = objectJson.optInt("isReported") == 1;
            reply.isHandled = objectJson.optInt("isHandled") == 1;
        }
        return reply;
    }

    /**
     * isHotReply and adapterItemType are always set from the arguments. showAllComment and
     * replyCount are copied only when info is non-null, otherwise they stay 0. Null input gives an
     * empty list, never null.
     */
    public static List<CYZSPostReply> parseToList(JSONObject objectJson, boolean isHotReply, ThreadInfo info, int itemType) {
        List<CYZSPostReply> postReplies = new ArrayList<>();
        if (objectJson != null) {
            Iterator<String> key = objectJson.keys();
            List<String> keys = CollectionUtils.toList(key);
            for (String s : keys) {
                CYZSPostReply reply = parseToObject(objectJson.optJSONObject(s));
                if (reply != null) {
                	if(info != null){
                		reply.showAllComment = info.showAllComment;
                		reply.replyCount = info.replyCount;
                	}
                    reply.isHotReply = isHotReply;
                    reply.adapterItemType = itemType;
                    postReplies.add(reply);
                }
            }
        }
        return postReplies;
    }
    /**
     * Shorthand for the normal, non-hot reply list.
     */
    public static List<CYZSPostReply> parseToList(JSONObject objectJson, ThreadInfo info, int itemType) {
       return parseToList(objectJson, false, info, itemType);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CYZSPostReply)) {
            return false;
        }
        CYZSPostReply that = (CYZSPostReply) o;
        // Matches on replyId and the hot flag, so one reply loaded in both the hot and normal
        // lists gives two unequal objects. String.valueOf turns a null replyId into "null" before
        // comparing.
        return String.valueOf(replyId).equals(that.replyId) && that.isHotReply == this.isHotReply;
    }
}
