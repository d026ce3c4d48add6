package com.dralalio.app.android.ui.page.topic.list.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.topic.list.adapter.TopicListAdapter;

/**
 * One topic of the topic lists (all topics, a category, collected or searched topics).
 * haveRead is kept on the client only: a tapped topic's title turns grey.
 */
public final class TopicModel extends CYZSModel {
    @SerializedName("topicId")
    private int topicId;
    @SerializedName("title")
    private String title;
    @SerializedName("brief")
    private String brief;
    @SerializedName("color")
    private String color;
    @SerializedName("isShowTitle")
    private int isShowTitle;
    @SerializedName("topBanner")
    private CYZSImage topBanner;
    @SerializedName("articleCount")
    private int articleCount;
    @SerializedName("link")
    private String link;
    private boolean haveRead;

    /** A topic is a topic row of the topic list (Gson builds it through this constructor). */
    public TopicModel() {
        adapterItemType = TopicListAdapter.itemType.getCategory();
    }

    public final int getTopicId() {
        return this.topicId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getIsShowTitle() {
        return this.isShowTitle;
    }

    public final CYZSImage getTopBanner() {
        return this.topBanner;
    }

    public final int getArticleCount() {
        return this.articleCount;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean getHaveRead() {
        return this.haveRead;
    }

    public final void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }
}
