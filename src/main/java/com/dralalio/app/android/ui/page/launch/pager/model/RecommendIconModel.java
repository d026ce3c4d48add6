/*
 * Holds recommendation pages for the pager. list is filled from the JSON list key, while dataList
 * holds the pages that RecommendModel.convert builds and that findList and RecommendPagerAdapter
 * read.
 */
package com.dralalio.app.android.ui.page.launch.pager.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSBaseListModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecommendIconModel extends CYZSBaseListModel {
    @SerializedName("list")
    private List<RecommendModel> list = (List) (new ArrayList());
    /**
     * Starts empty; convert replaces it with the converting model's own list, so both models then
     * share one list.
     */
    private List<RecommendModel> dataList = (List) (new ArrayList());

    public final List<RecommendModel> getList$app_release() {
        return this.list;
    }

    public final void setList$app_release(List<RecommendModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }

    public final List<RecommendModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(List<RecommendModel> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "<set-?>");
        this.dataList = dataList;
    }

    @Override
    public List<RecommendModel> findList() {
        return this.dataList;
    }
}
