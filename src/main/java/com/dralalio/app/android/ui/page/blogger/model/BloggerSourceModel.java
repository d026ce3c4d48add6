/*
 * Holds the source an item came from, with its image, name and link, as Gson reads them via
 * @SerializedName. BloggerContentModel exposes it through getSource.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public class BloggerSourceModel extends CYZSModel {
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public CYZSImage getImage() {
        return image;
    }
}
