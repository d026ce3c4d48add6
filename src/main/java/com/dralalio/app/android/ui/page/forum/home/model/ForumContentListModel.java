/*
 * One forum content entry mapped by Gson, with display text, counts, author data, media, vote
 * options and share info. In ForumContentAdapterModel, type and relatedId form the dedup key and
 * the key for ForumRecordCache. isRecommend, images and video decide the row type, and link may
 * get a linkId appended. isRecorded, collectCount, hasCollected and voteOptionId have setters, so
 * they can change after the entry is parsed.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.List;

public class ForumContentListModel extends CYZSModel {

    /**
     * On a recommended item, more than one image selects the union row.
     */
    @SerializedName("images")
    private List<CYZSImage> images;

    @SerializedName("brief")
    private String brief;

    @SerializedName("columnName")
    private String columnName;

    @SerializedName("columnId")
    private int columnId;

    @SerializedName("readCount")
    private int readCount;

    @SerializedName("author")
    private String author;

    @SerializedName("icon")
    private CYZSImage icon;

    /**
     * ForumContentAdapterModel treats only the value 1 as recommended.
     */
    @SerializedName("isRecommend")
    private int isRecommend;

    @SerializedName("homeTime")
    private int homeTime;

    /**
     * Types 1, 2 and 4 are grouped when the row type is chosen. Only type 4 gets a linkId, type 7
     * is a vote and skips the record lookup, and other types are used directly as the row type.
     */
    @SerializedName("type")
    private int type;

    /**
     * Zero prevents the linkId rewrite, and zero or less keeps the item out of the dedup keys.
     */
    @SerializedName("relatedId")
    private int relatedId;

    @SerializedName("link")
    private String link;

    @SerializedName("joinCount")
    private int joinCount;

    @SerializedName("isJoined")
    private int isJoined;

    @SerializedName("title")
    private String title;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("avatarLink")
    private String avatarLink;

    @SerializedName("collectCount")
    private int collectCount;

    @SerializedName("containPictureUnion")
    private int containPictureUnion;

    @SerializedName("pictureUnionCount")
    private int pictureUnionCount;

    public int getPictureUnionCount() {
        return pictureUnionCount;
    }

    public void setPictureUnionCount(int pictureUnionCount) {
        this.pictureUnionCount = pictureUnionCount;
    }

    public String getBrief() {
        return brief;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public int getCollectCount() {
        return collectCount;
    }

    /**
     * Gson reads a small JSON number into this byte field.
     */
    @SerializedName("hasCollected")
    private byte hasCollected;

    /**
     * Returns the stored value, so a caller can set the count and use it in one expression.
     */
    public int setCollectCount(int collectCount) {
        this.collectCount = collectCount;
        return this.collectCount;
    }

    public byte getHasCollected() {
        return hasCollected;
    }

    public void setHasCollected(byte hasCollected) {
        this.hasCollected = hasCollected;
    }

    @SerializedName("isHot")
    private byte isHot;

    @SerializedName("shareInfo")
    private ShareInfo shareInfo;

    public byte getIsHot() {
        return isHot;
    }

    public void setIsHot(byte isHot) {
        this.isHot = isHot;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getAuthor() {
        return author;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getHomeTime() {
        return homeTime;
    }

    public CYZSImage getIcon() {
        return icon;
    }

    public List<CYZSImage> getImages() {
        return images;
    }

    public int getIsJoined() {
        return isJoined;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the new link, the same way setCollectCount does.
     */
    public String setLink(String link) {
        this.link = link;
        return this.link;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * A non-empty videoLink on a recommended item of type 1, 2 or 4 selects the video row.
     */
    @SerializedName("video")
    private ForumVideoModel video;

    public ForumVideoModel getVideo() {
        return video;
    }

    /**
     * Each option holds its own id and a vote count that can be changed.
     */
    @SerializedName("options")
    private List<ForumOptionModel> options;

    public List<ForumOptionModel> getOptions() {
        return options;
    }

    public void setVoteOptionId(int voteOptionId) {
        this.voteOptionId = voteOptionId;
    }

    /**
     * Stays 0 when the JSON key is missing. The setter lets it change after parsing.
     */
    @SerializedName("voteOptionId")
    private int voteOptionId;

    public int getVoteOptionId() {
        return voteOptionId;
    }

    /**
     * Set by ForumContentAdapterModel from ForumRecordCache for every item that is not a vote.
     */
    private boolean isRecorded;

    public void setRecorded(boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    public boolean isRecorded() {
        return isRecorded;
    }

    public int getContainPictureUnion() {
        return containPictureUnion;
    }

}
