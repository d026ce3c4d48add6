/*
 * Gson shape of the related-suit response: a list of suits plus one suitDiscount integer, which
 * stays 0 when the key is missing, while list stays null.
 */
package com.dralalio.app.android.ui.page.relatedsuit.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class RelatedSuitListModel extends CYZSModel {
    @SerializedName("list")
    private List<RelatedSuitModel> list;
    @SerializedName("suitDiscount")
    private int suitDiscount;

    public List<RelatedSuitModel> getList(){
        return list;
    }

    public int getSuitDiscount(){
        return suitDiscount;
    }
}
