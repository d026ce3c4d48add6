/*
 * Gson-mapped model that carries a name, a list of TagModel tags, an image and a separate list of
 * CYZSModel items that findList exposes.
 */
package com.dralalio.app.android.ui.page.icon.goods.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TagsAdapterModel extends CYZSModel {
    @SerializedName("name")
    private String name;
    @SerializedName("tags")
    private List<TagModel> tags = (List<TagModel>) new ArrayList();

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final List<TagModel> getTags() {
        return this.tags;
    }

    public final void setTags(List<TagModel> tags) {
        Intrinsics.checkParameterIsNotNull(tags, "<set-?>");
        this.tags = tags;
    }

    private CYZSImage image;

    public final CYZSImage getImage() {
        return this.image;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }

    /**
     * Unlike name and tags, this field has no SerializedName; it starts empty and setDataList
     * refuses null.
     */
    private List<CYZSModel> dataList = (List<CYZSModel>) new ArrayList();

    public final List<CYZSModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(List<CYZSModel> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "<set-?>");
        this.dataList = dataList;
    }

    /**
     * Returns the same dataList instance as getDataList, so changes made through either one are
     * seen by both.
     */
    public final List<CYZSModel> findList() {
        return this.dataList;
    }
}
