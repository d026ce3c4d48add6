/*
 * Gson-mapped goods entry that holds a list of GoodsModel items and two name fields, where
 * originName chooses which name to show.
 */
package com.dralalio.app.android.ui.page.icon.goods.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoodsItemModel extends CYZSModel {
    @SerializedName("list")
    private List<GoodsModel> list;
    @SerializedName("name")
    private String name = "";

    public final List<GoodsModel> getList() {
        return this.list;
    }

    public final void setList(List<GoodsModel> list) {
        this.list = list;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    @SerializedName("nameReplace")
    private String nameReplace = "";

    public final String getNameReplace() {
        return this.nameReplace;
    }

    public final void setNameReplace(String nameReplace) {
        this.nameReplace = nameReplace;
    }

    /**
     * Returns nameReplace unless it is null or empty, otherwise name; with name "Shoes" and
     * nameReplace "", the result is "Shoes". setNameReplace accepts null, which also falls back to
     * name.
     */
    public final String originName() {
        return TextUtils.isEmpty(this.nameReplace) ? this.name : this.nameReplace;
    }
}
