/*
 * Gson-mapped video card inside a SuitVideoModel list, holding an image, a title, a subtitle, a
 * link, a sub-column and a play time, each with a plain getter and setter. The constructor records
 * the SuitVideoModel it belongs to, and none of the accessors read that reference.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public final class SuitVideoModel$VideoImageModel extends CYZSModel {
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("link")
    private String link;
    @SerializedName("playTime")
    private String playTime;
    @SerializedName("subColumn")
    private String subColumn;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("title")
    private String title;
    /**
     * Not a SerializedName field, so it is not mapped from JSON keys; it is set only by the
     * constructor.
     */
    final SuitVideoModel suitVideoModel;

    public SuitVideoModel$VideoImageModel(SuitVideoModel suitVideoModel) {
        this.suitVideoModel = suitVideoModel;
    }

    public final CYZSImage getImage() {
        return this.image;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getSubColumn() {
        return this.subColumn;
    }

    public final void setSubColumn(String subColumn) {
        this.subColumn = subColumn;
    }

    public final String getPlayTime() {
        return this.playTime;
    }

    public final void setPlayTime(String playTime) {
        this.playTime = playTime;
    }
}
