/*
 * Holds one tag of a content entry, its name and link, as Gson reads them via @SerializedName.
 * BloggerContentModel keeps a list of these.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class BloggerTagModel extends CYZSModel {

    @SerializedName("tagName")
    private String tagName;
    @SerializedName("tagLink")
    private String tagLink;

    public String getTagName() {
        return tagName;
    }

    public String getTagLink() {
        return tagLink;
    }

}
