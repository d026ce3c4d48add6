package com.dralalio.app.android.ui.page.search.topics.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One keyword tag of a search history or hot-search row: its name, and a link that wins over the
 * name when set.
 */
public final class CategoryModel extends CYZSModel {
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
