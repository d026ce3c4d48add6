/*
 * Holds one article as parsed from JSON by Gson under the SerializedName keys, and turns itself
 * into the flat item list an article adapter shows. convert clears adapterList and refills it with
 * this model first. When goods is not empty, it then adds a title item and a GoodsAdapterModel
 * carrying the same goods list. Each item gets an adapterItemType from ArticleAdapter.Companion so
 * the adapter can pick a view for it. findList returns nothing until convert has run, and
 * locationPosition records where the goods section starts.
 */
package com.dralalio.app.android.ui.page.original.article.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerSourceModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel;
import com.dralalio.app.android.ui.page.original.article.adapter.ArticleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArticleContentModel extends CYZSBaseListModel implements Serializable {
    @SerializedName("articleId")
    private int articleId;
    /**
     * Stored as an int rather than a boolean; FollowCheckedListener writes 1 when followed and 0
     * otherwise.
     */
    @SerializedName("isFollowed")
    private int isFollowed;
    @SerializedName("bloggerId")
    private int bloggerId;
    @SerializedName("publishTime")
    private int publishTime;
    @SerializedName("avatar")
    private CYZSImage avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("identity")
    private String identity;
    @SerializedName("content")
    private String content;
    @SerializedName("tags")
    private List<? extends BloggerTagModel> tags = Collections.emptyList();
    @SerializedName("images")
    private List<? extends CYZSImage> images;
    @SerializedName("source")
    private BloggerSourceModel source;
    @SerializedName("goodsCount")
    private int goodsCount;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    @SerializedName("isCollected")
    private int isCollected;

    @SerializedName("goods")
    private List<? extends BloggerGoodsModel> goods = Collections.emptyList();
    /**
     * Not read from the JSON; convert sets it to the index of the goods title item in adapterList,
     * and it keeps its earlier value when goods is empty.
     */
    private int locationPosition;

    public final int getArticleId() {
        return articleId;
    }

    public final void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public final int isFollowed() {
        return isFollowed;
    }

    public final void setFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public final int getBloggerId() {
        return bloggerId;
    }

    public final void setBloggerId(int bloggerId) {
        this.bloggerId = bloggerId;
    }

    public final int getPublishTime() {
        return publishTime;
    }

    public final void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public final CYZSImage getAvatar() {
        return avatar;
    }

    public final void setAvatar(CYZSImage avatar) {
        this.avatar = avatar;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getIdentity() {
        return identity;
    }

    public final void setIdentity(String identity) {
        this.identity = identity;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * The unchecked cast only retypes the stored list and returns the same object, so changes made
     * through the result reach this model.
     */
    public final List<BloggerTagModel> getTags() {
        return (List<BloggerTagModel>) tags;
    }

    public final void setTags(List<? extends BloggerTagModel> tags) {
        this.tags = tags;
    }

    public final List<CYZSImage> getImages() {
        return (List<CYZSImage>) images;
    }

    public final void setImages(List<? extends CYZSImage> images) {
        this.images = images;
    }

    public final BloggerSourceModel getSource() {
        return source;
    }

    public final void setSource(BloggerSourceModel source) {
        this.source = source;
    }

    public final int getGoodsCount() {
        return goodsCount;
    }

    public final void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public final ShareInfo getShareInfo() {
        return shareInfo;
    }

    public final void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final int isCollected() {
        return isCollected;
    }

    public final void setCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public final List<BloggerGoodsModel> getGoods() {
        return (List<BloggerGoodsModel>) goods;
    }

    public final void setGoods(List<? extends BloggerGoodsModel> goods) {
        this.goods = goods;
    }

    public final int getLocationPosition() {
        return locationPosition;
    }

    public final void setLocationPosition(int locationPosition) {
        this.locationPosition = locationPosition;
    }

    /**
     * Created once per instance and reused: each convert clears and refills it, and findList
     * returns this same list, so a caller holding it sees later rebuilds.
     */
    private final ArrayList<CYZSModel> adapterList = new ArrayList();

    @Override
    public List<CYZSModel> findList() {
        return (List) adapterList;
    }

    // Rebuilds the adapter items; returns their count, or 0 when ignoreSize is set
    public final int convert(boolean ignoreSize) {

        // Clearing first keeps repeated calls from stacking duplicate items.
        adapterList.clear();
        // The article itself always comes first, typed as the article row.
        adapterItemType = ArticleAdapter.Companion.getTypeArticle();
        adapterList.add(this);

        if (!goods.isEmpty()) {
            TitleAdapterModel titleModel = new TitleAdapterModel();
            titleModel.adapterItemType = ArticleAdapter.Companion.getTypeTitle();
            // The title text comes from a string resource looked up through the application's base
            // context.
            titleModel.setTitle(AppContext.baseContext.getString(2131230884));
            adapterList.add(titleModel);
            // Index of the title just added; with the article at 0 this is always 1.
            locationPosition = adapterList.size() - 1;
            GoodsAdapterModel goodsModel = new GoodsAdapterModel();
            // The goods item shares this model's goods list rather than a copy.
            goodsModel.setGoods(goods);
            goodsModel.adapterItemType = ArticleAdapter.Companion.getTypeGoods();
            adapterList.add(goodsModel);
        }
        // Example: three goods give [article, title, goods item], locationPosition 1 and a return
        // of 3; an empty goods list gives [article] and 1; with ignoreSize true both return 0,
        // though the list is still rebuilt.
        return ignoreSize ? 0 : adapterList.size();
    }
}
