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

    public final void setName(String str) {
        this.name = str;
    }

    public final List<TagModel> getTags() {
        return this.tags;
    }

    public final void setTags(List<TagModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.tags = list;
    }

    private CYZSImage image;

    public final CYZSImage getImage() {
        return this.image;
    }

    public final void setImage(CYZSImage cYZSImage) {
        this.image = cYZSImage;
    }

    /**
     * Starts empty, and findList returns this same list instance, so changes through either
     * accessor are seen by both.
     */
    private List<CYZSModel> dataList = (List<CYZSModel>) new ArrayList();

    public final List<CYZSModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(List<CYZSModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.dataList = list;
    }

    public final List<CYZSModel> findList() {
        return this.dataList;
    }
}
