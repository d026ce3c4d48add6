/*
 * Holds one entry of a blogger tab list as Gson reads it from JSON through @SerializedName,
 * together with display state the client sets itself. BloggerTabAdapterModel.convert keeps the
 * entries whose tabType matches the requested tab and picks each entry's adapter item type from
 * tabType, isVote and showType. It also overwrites bloggerId, and for photo entries it attaches
 * the shared image path list and this entry's offset into it. The remaining setters let callers
 * change counts, collection state and text expansion in place. Getters return the stored objects
 * and lists themselves.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class BloggerContentModel extends CYZSModel {
    /**
     * Copied into BloggerTabAdapterModel's preTime by convert for photo entries.
     */
    @SerializedName("publishTime")
    private int publishTime;
    @SerializedName("avatar")
    private CYZSImage avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("hotCount")
    private int hotCount;
    @SerializedName("identity")
    private String identity;
    @SerializedName("content")
    private String content;
    @SerializedName("tags")
    private List<BloggerTagModel> tags;
    /**
     * For photo entries, convert appends each image's path string to the shared path list and
     * advances the shared counter by this list's size.
     */
    @SerializedName("images")
    private List<CYZSImage> images;
    @SerializedName("link")
    private String link;
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * 点赞数*
     */
    @SerializedName("attitudeCount")
    private int attitudeCount;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;

    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("price")
    private double price;
    @SerializedName("originalPrice")
    private double originalPrice;

    @SerializedName("source")
    private BloggerSourceModel source;
    @SerializedName("goods")
    private List<BloggerGoodsModel> goods;

    /**
     * 当前文章是否已收藏
     * isCollected = 0 未收藏; isCollected = 1 收藏*
     */
    @SerializedName("isCollected")
    private int isCollected;
    /**
     * convert keeps only entries whose tabType equals the requested tab, then branches on it. The
     * first tab type gives a dynamic kind, the second a photo and the third goods.
     */
    @SerializedName("tabType")
    private int tabType;

    public boolean isHasTrack() {
        return hasTrack;
    }

    public void setHasTrack(boolean hasTrack) {
        this.hasTrack = hasTrack;
    }

    private boolean hasTrack = false;

    /**
     * Overwritten by convert with the adapter model's bloggerId, whatever the response held.
     */
    @SerializedName("bloggerId")
    private int bloggerId;

    public int getTabType() {
        return tabType;
    }

    private int goodsCount;

    public int getPublishTime() {
        return publishTime;
    }

    public CYZSImage getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getHotCount() {
        return hotCount;
    }

    public String getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public List<BloggerTagModel> getTags() {
        return tags;
    }

    public List<CYZSImage> getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setAttitudeCount(int attitudeCount) {
        this.attitudeCount = attitudeCount;
    }


    public int getAttitudeCount() {
        return attitudeCount;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }


    public CYZSImage getImage() {
        return image;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public BloggerSourceModel getSource() {
        return source;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public List<BloggerGoodsModel> getGoods() {
        return goods;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }


    public int getBloggerId() {
        return bloggerId;
    }

    public void setBloggerId(int bloggerId) {
        this.bloggerId = bloggerId;
    }

    /**
     * Set by convert, and several photo entries refer to this same list object. It keeps growing
     * as later pages of the same load are appended.
     */
    private ArrayList<String> paths;

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    /**
     * Index in paths of this entry's first image. With entries of 3 and 2 images, the first gets 0
     * and the second gets 3.
     */
    private int pathPosition;

    public int getPathPosition() {
        return pathPosition;
    }

    public void setPathPosition(int pathPosition) {
        this.pathPosition = pathPosition;
    }

    private int showLineCount;

    public int getShowLineCount() {
        return showLineCount;
    }

    public void setShowLineCount(int showLineCount) {
        this.showLineCount = showLineCount;
    }

    @SerializedName("articleId")
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    @SerializedName("moreLink")
    private String moreLink;

    public String getMoreLink() {
        return moreLink;
    }

    public boolean isShowAllContent() {
        return showAllContent;
    }

    public void setShowAllContent(boolean showAllContent) {
        this.showAllContent = showAllContent;
    }

    private boolean showAllContent;

    /**
     * 是否是纯文本
     * 1 -> 纯文本
     * 0 -> 非纯文本*
     */
    @SerializedName("isText")
    private int isText;
    /**
     * 对齐方式
     */
    @SerializedName("alignStyle")
    private int alignStyle;

    public int getIsText() {
        return isText;
    }

    public int getAlignStyle() {
        return alignStyle;
    }

    /**
     * 是否是投票
     * 1 -> 投票,0-> 非投票*
     */
    @SerializedName("isVote")
    private int isVote;

    public int getIsVote() {
        return isVote;
    }

    @SerializedName("voteInfo")
    private BloggerVoteInfoModel voteInfo;

    public BloggerVoteInfoModel getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(BloggerVoteInfoModel voteInfo) {
        this.voteInfo = voteInfo;
    }

    /**
     * For first-tab entries that are not votes, 1 selects the new dynamic item type, and any other
     * value selects the plain dynamic type.
     */
    @SerializedName("showType")
    private int showType;

    public int getShowType() {
        return showType;
    }
    private String tagName;
    private String tagLink;
    @SerializedName("contentLinks")
    private List<String> contentLinks;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }


    public List<String> getContentLinks() {
        return contentLinks;
    }

    public String getTagLink() {
        return tagLink;
    }

    public void setTagLink(String tagLink) {
        this.tagLink = tagLink;
    }

}
