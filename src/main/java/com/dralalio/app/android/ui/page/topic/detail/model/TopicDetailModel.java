/*
 * Gson data holder for one topic's detail page, filled from a response by the @SerializedName keys
 * and read by TopicDetailTopLayout.bindData to draw the page header. Several int fields act as
 * flags or codes rather than counts. isCollected and showRelated are flags, and descriptionAlign
 * selects the text alignment. The two lists start out as empty ArrayLists. Every field except tabs
 * has a getter and a setter. tabs has only a getter that returns the live list, so callers change
 * it by mutating that list.
 */
package com.dralalio.app.android.ui.page.topic.detail.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabModel;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CYZSModel, so any common response fields come from that base type. Instances are meant
 * to be built by Gson and then read through the getters.
 */
public final class TopicDetailModel extends CYZSModel {
   @SerializedName("articleCount")
   private int articleCount;
   @SerializedName("brief")
   private String brief;
   @SerializedName("description")
   private String description;
   /**
    * The top layout maps 0 to left alignment and 1 to centre. Any other value, such as 2, gives
    * right alignment.
    */
   @SerializedName("descriptionAlign")
   private int descriptionAlign;
   @SerializedName("hotImage")
   private HotImageModel hotImage;
   @SerializedName("identity")
   private String identity;
   /**
    * This is kept as an int rather than a boolean. The getter isCollected() returns that raw int,
    * so callers compare it against a number.
    */
   @SerializedName("isCollected")
   private int isCollected;
   @SerializedName("relatedTitle")
   private String relatedTitle;
   @SerializedName("shareInfo")
   private ShareInfo shareInfo;
   /**
    * The related-bloggers row is shown only when this is nonzero and relatedBloggers is non-empty.
    */
   @SerializedName("showRelated")
   private int showRelated;
   @SerializedName("title")
   private String title;
   @SerializedName("topBanner")
   private CYZSImage topBanner;
   /**
    * The list starts empty, so a response that leaves out this key yields an empty list rather
    * than null. The setter can still store null, which is why the top layout checks it for null.
    */
   @SerializedName("relatedBloggers")
   private List<IconListInfo> relatedBloggers = (List)(new ArrayList());
   /**
    * This field is final and has no setter. It changes only through the list that getTabs returns,
    * or by Gson setting it through reflection.
    */
   @SerializedName("tabs")
   private final List<BloggerTabModel> tabs = (List)(new ArrayList());

   public final CYZSImage getTopBanner() {
      return this.topBanner;
   }

   public final void setTopBanner(CYZSImage topBanner) {
      this.topBanner = topBanner;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final HotImageModel getHotImage() {
      return this.hotImage;
   }

   public final void setHotImage(HotImageModel hotImage) {
      this.hotImage = hotImage;
   }

   public final String getIdentity() {
      return this.identity;
   }

   public final void setIdentity(String identity) {
      this.identity = identity;
   }

   public final String getBrief() {
      return this.brief;
   }

   public final void setBrief(String brief) {
      this.brief = brief;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final int getArticleCount() {
      return this.articleCount;
   }

   public final void setArticleCount(int articleCount) {
      this.articleCount = articleCount;
   }

   public final int getShowRelated() {
      return this.showRelated;
   }

   public final void setShowRelated(int showRelated) {
      this.showRelated = showRelated;
   }

   public final int getDescriptionAlign() {
      return this.descriptionAlign;
   }

   public final void setDescriptionAlign(int descriptionAlign) {
      this.descriptionAlign = descriptionAlign;
   }

   public final String getRelatedTitle() {
      return this.relatedTitle;
   }

   public final void setRelatedTitle(String relatedTitle) {
      this.relatedTitle = relatedTitle;
   }

   public final List<IconListInfo> getRelatedBloggers() {
      return this.relatedBloggers;
   }

   public final void setRelatedBloggers(List<IconListInfo> relatedBloggers) {
      this.relatedBloggers = relatedBloggers;
   }

   public final ShareInfo getShareInfo() {
      return this.shareInfo;
   }

   public final void setShareInfo(ShareInfo shareInfo) {
      this.shareInfo = shareInfo;
   }

   public final List<BloggerTabModel> getTabs() {
      return this.tabs;
   }

   public final int isCollected() {
      return this.isCollected;
   }

   public final void setCollected(int isCollected) {
      this.isCollected = isCollected;
   }
}
