package com.dralalio.app.android.ui.page.topic.list.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One topic category of the topic list's banner row: its image and the link it opens.
 */
public final class CategoryModel extends CYZSModel {
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("link")
    private String link;

    public final CYZSImage getImage() {
        return this.image;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
