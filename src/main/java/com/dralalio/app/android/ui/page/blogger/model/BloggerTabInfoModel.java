/*
 * Holds one page of a blogger tab response: the entry list convert filters, plus a tag name and
 * link. If the list is null, convert adds nothing.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class BloggerTabInfoModel extends CYZSModel {
    @SerializedName("list")
    private List<BloggerContentModel> list;
    @SerializedName("tagLink")
    private String tagLink;
    @SerializedName("tagName")
    private String tagName;


    public List<BloggerContentModel> getList() {
        return list;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagLink() {
        return tagLink;
    }
}
