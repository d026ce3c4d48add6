/*
 * Maps the recommendation response to its list of groups, which CartRecommendAdapterModel.convert
 * flattens into rows.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 购物车-推荐列表数据实体
 */
public class CartRecommendListModel extends CYZSModel {
    // 推荐组
    @SerializedName("groups")
    private List<CartRecommendGroupsModel> groups;

    public List<CartRecommendGroupsModel> getGroups() {
        return groups;
    }
}
