package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * The discovery page's "custom suits" card: suits picked for the user, or a picture inviting to
 * the test when there are none. showTopView is set by the adapter model, not read from JSON.
 */
public final class DiscoverSuitsModel extends CYZSModel {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("link")
    private String link;
    @SerializedName("moreLink")
    private String moreLink;
    @SerializedName("list")
    private List<SuitModel> list;

    private transient Boolean showTopView;

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final CYZSImage getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }

    public final String getMoreLink() {
        return moreLink;
    }

    public final List<SuitModel> getList() {
        return list;
    }

    public final Boolean getShowTopView() {
        return showTopView;
    }

    public final void setShowTopView(Boolean showTopView) {
        this.showTopView = showTopView;
    }
}
