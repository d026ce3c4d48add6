/*
 * Gson-mapped suit entry carrying an image, a link, suit and user ids, a collect count and the
 * collected flag, with plain getters and setters. Gson fills the fields by their SerializedName
 * keys, so the accessor names, such as setCollected for the JSON key isCollected, do not affect
 * parsing.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public final class SuitModel extends CYZSModel {
    @SerializedName("collectCount")
    private int collectCount;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("isCollected")
    private boolean isCollected;
    @SerializedName("link")
    private String link;
    @SerializedName("suitId")
    private String suitId;
    @SerializedName("userId")
    private String userId;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getSuitId() {
        return this.suitId;
    }

    public final void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public final CYZSImage getImage() {
        return this.image;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }

    public final boolean isCollected() {
        return this.isCollected;
    }

    public final void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public final int getCollectCount() {
        return this.collectCount;
    }

    public final void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
