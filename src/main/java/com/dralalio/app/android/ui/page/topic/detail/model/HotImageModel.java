package com.dralalio.app.android.ui.page.topic.detail.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImageLinkDistrict;

import java.util.List;

/**
 * Gson-mapped advertise image of a topic header: the image url, its size and the tappable areas
 * drawn on it. Width and height stay null when the server leaves them out.
 */
public final class HotImageModel {
    @SerializedName("image")
    private String image;
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("rect")
    private List<CYZSImageLinkDistrict> rect;

    public final String getImage() {
        return this.image;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final List<CYZSImageLinkDistrict> getRect() {
        return this.rect;
    }
}
