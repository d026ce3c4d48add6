/*
 * Describes one tab of a blogger profile by its label and the tabType code used to request and
 * filter that tab's entries.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class BloggerTabModel extends CYZSModel {
    @SerializedName("name")
    private String name;
    @SerializedName("tabType")
    private int tabType;//1:动态，2:试穿，3:购买

    public String getName() {
        return name;
    }

    public int getTabType() {
        return tabType;
    }
}
