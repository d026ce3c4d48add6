/*
 * Gson-mapped discovery payload holding an optional recommend block, an optional custom suit block
 * and a list of HomeModule rows, all consumed by DiscoveryAdapterModel.convert. Every member is a
 * plain accessor.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DiscoveryModel extends CYZSModel {
    @SerializedName("customSuit")
    private DiscoverSuitsModel customSuit;
    @SerializedName("list")
    private List<? extends HomeModule> list = CollectionsKt.emptyList();
    @SerializedName("recommend")
    private DiscoveryRecommendModel recommend;

    public final List<HomeModule> getList() {
        // The unchecked cast is fine for reading, but the list may be read-only, so callers should
        // not add to it.
        return (List<HomeModule>) this.list;
    }

    public final void setList(List<? extends HomeModule> list) {
        this.list = list;
    }

    public final DiscoveryRecommendModel getRecommend() {
        return this.recommend;
    }

    public final void setRecommend(DiscoveryRecommendModel discoveryRecommendModel) {
        this.recommend = discoveryRecommendModel;
    }

    public final DiscoverSuitsModel getCustomSuit() {
        return this.customSuit;
    }

    public final void setCustomSuit(DiscoverSuitsModel discoverSuitsModel) {
        this.customSuit = discoverSuitsModel;
    }
}
