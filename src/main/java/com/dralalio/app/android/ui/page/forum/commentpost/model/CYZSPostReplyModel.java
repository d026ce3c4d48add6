/*
 * Gson-bound form of one forum reply, where each public field takes the JSON key named in its
 * annotation and the getters and setters only read and write those fields.
 * CommentPostAdapterModel.convert reads it through the getters and rebuilds it as a CYZSPostReply.
 * Along the way it turns the int flags into booleans, the keyed maps into lists and the int reply
 * ID into a string. Some flags stay ints even where the getter name reads like a boolean, so
 * callers compare them numerically.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.CYZSVideo;

import java.util.Map;

import com.dralalio.app.android.bean.CYZSPostReply$ReplyLink;
public class CYZSPostReplyModel extends CYZSModel {
    /**
     * convert copies this unchanged to the field of the same name on CYZSPostReply.
     */
    @SerializedName("noReplayContent")
    public String noReplayContent;
    @SerializedName("lookAllReply")
    public String lookAllReply;
    @SerializedName("replyTitleNote")
    public String replyTitleNote;
    /**
     * Kept as an int, and convert maps any non-zero value to true, so 2 becomes true and 0 becomes
     * false.
     */
    @SerializedName("isReported")
    public int isReported;
    /**
     * Follows the same rule as isReported: convert turns any non-zero value into true.
     */
    @SerializedName("isHandled")
    public int isHandled;
    /**
     * convert turns this into a string with String.valueOf, so 1024 becomes "1024".
     */
    @SerializedName("replyId")
    public int replyId;/**< 回复ID[int] */
    @SerializedName("userId")
    public long userId;/**< 用户ID */
    @SerializedName("avatarLink")
    public String avatarLink;/**< 头像按钮连接[String] */
    @SerializedName("username")
    public String username;/**< 昵称[String] */
    @SerializedName("avatar")
    public String avatar;/**< 头像地址[String] */
    @SerializedName("brandAuth")
    public int brandAuth;/**< 品牌认证[int] */
    @SerializedName("userType")
    public int userType;/**< 用户类型[int] */
    @SerializedName("floor")
    public int floor;/**< 楼层[int] */
    @SerializedName("isOwner")
    public boolean isOwner;/**< 是否是楼主[boolean] */
    @SerializedName("isModerator")
    public boolean isModerator;/**< 是否是版主[boolean] */
    @SerializedName("createTime")
    public int createTime;/**< 回帖时间(时间戳)[int] */
    @SerializedName("content")
    public String content;/**< 内容[String] */
    /**
     * convert iterates this map's values without a null check, so every reply it handles must
     * carry this field. It keeps only the values, as a list, and drops the keys.
     */
    @SerializedName("images")
    public Map<String, CYZSImage> images;/**< 图片 */
    /**
     * Handled like images: convert copies the values into a list in map iteration order and
     * discards the keys.
     */
    @SerializedName("links")
    public Map<String, CYZSPostReply$ReplyLink> links;/**< 跳转链接 */
    /**
     * Besides flattening this map, convert cuts the last two characters off each talent's
     * talentId, so "12345ab" becomes "12345". An ID shorter than two characters makes substring
     * throw.
     */
    @SerializedName("talents")
    public Map<String, CYZSTalent> talents;/**< @的达人 */
    /**
     * convert reads this object's fields without checking it for null, but it checks its images
     * map for null and empty before use.
     */
    @SerializedName("referenceReply")
    public ReferenceReplyModel referenceReply;/**< 被引用的回复 */
    @SerializedName("praiseCount")
    public int praiseCount;/**< 点赞人数[int] */
    @SerializedName("video")
    public CYZSVideo video;/**< 视频 */
    @SerializedName("isTopReply")
    public boolean isTopReply;
    /**
     * Only the value 1 maps to CYZSPostReply.isPraise being true in convert, and any other value,
     * such as 0 or 2, gives false.
     */
    @SerializedName("praiseStatus")
    public int praiseStatus;/**<1：已赞  */
    @SerializedName("isHotReply")
    public boolean isHotReply;/**<是否是热门回复  */

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public void setAvatarLink(String avatarLink) {
        this.avatarLink = avatarLink;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBrandAuth() {
        return brandAuth;
    }

    public void setBrandAuth(int brandAuth) {
        this.brandAuth = brandAuth;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public boolean isModerator() {
        return isModerator;
    }

    public void setModerator(boolean moderator) {
        isModerator = moderator;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, CYZSImage> getImages() {
        return images;
    }

    public void setImages(Map<String, CYZSImage> images) {
        this.images = images;
    }

    public Map<String, CYZSPostReply$ReplyLink> getLinks() {
        return links;
    }

    public void setLinks(Map<String, CYZSPostReply$ReplyLink> links) {
        this.links = links;
    }

    public Map<String, CYZSTalent> getTalents() {
        return talents;
    }

    public void setTalents(Map<String, CYZSTalent> talents) {
        this.talents = talents;
    }

    public ReferenceReplyModel getReferenceReply() {
        return referenceReply;
    }

    public void setReferenceReply(ReferenceReplyModel referenceReply) {
        this.referenceReply = referenceReply;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public CYZSVideo getVideo() {
        return video;
    }

    public void setVideo(CYZSVideo video) {
        this.video = video;
    }

    public boolean isTopReply() {
        return isTopReply;
    }

    public void setTopReply(boolean topReply) {
        isTopReply = topReply;
    }

    public String getReplyTitleNote() {
        return replyTitleNote;
    }

    public void setReplyTitleNote(String replyTitleNote) {
        this.replyTitleNote = replyTitleNote;
    }

    public String getLookAllReply() {
        return lookAllReply;
    }

    public void setLookAllReply(String lookAllReply) {
        this.lookAllReply = lookAllReply;
    }

    public String getNoReplayContent() {
        return noReplayContent;
    }

    public void setNoReplayContent(String noReplayContent) {
        this.noReplayContent = noReplayContent;
    }

    /**
     * Returns the raw int despite the is-prefix, and callers compare it to zero.
     */
    public int isReported() {
        return isReported;
    }

    public void setReported(int reported) {
        isReported = reported;
    }

    /**
     * Also returns the raw int flag.
     */
    public int isHandled() {
        return isHandled;
    }

    public void setHandled(int handled) {
        isHandled = handled;
    }

    public boolean isHotReply() {
        return isHotReply;
    }

    public void setHotReply(boolean hotReply) {
        isHotReply = hotReply;
    }

    /**
     * There is no matching setter, so praiseStatus changes only through the public field or
     * through deserialization.
     */
    public int getPraiseStatus() {
        return praiseStatus;
    }
}
