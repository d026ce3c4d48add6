/*
 * A wrapper that Gson fills from a "list" key; getList returns null when that key is absent.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ForumPostRecommendListModel extends CYZSModel {
    @SerializedName("list")
    private List<ForumPostRecommendModel> list;

    public List<ForumPostRecommendModel> getList() {
        return list;
    }
}
