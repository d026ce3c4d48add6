/*
 * One banner entry mapped by Gson from the "image", "link" and "bannerId" keys. There are getters
 * only, so these values are set only when the entry is deserialized.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public class ForumBannerModel extends CYZSModel{

    @SerializedName("image")
    private CYZSImage image;

    @SerializedName("link")
    private String link;

    @SerializedName("bannerId")
    private String bannerId;

    public CYZSImage getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getBannerId() {
        return bannerId;
    }
}
