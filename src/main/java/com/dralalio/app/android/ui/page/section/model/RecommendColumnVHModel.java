/*
 * Row model that holds the whole list of recommended columns, so the section list shows them as a
 * single row with adapterItemType TOP_RECOMMEND.
 */
package com.dralalio.app.android.ui.page.section.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class RecommendColumnVHModel extends CYZSModel {

    /**
     * The list from the response is stored as given, and RecommendColumnVH loads it into its inner
     * adapter.
     */
    private List<RecommendColumnModel> recommendColumnModelList;

    public List<RecommendColumnModel> getRecommendColumnModelList() {
        return recommendColumnModelList;
    }

    public void setRecommendColumnModelList(List<RecommendColumnModel> recommendColumnModelList) {
        this.recommendColumnModelList = recommendColumnModelList;
    }
}
