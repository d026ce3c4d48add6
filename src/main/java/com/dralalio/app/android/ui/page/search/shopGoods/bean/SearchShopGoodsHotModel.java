/*
 * Holds a search hint plus hot search and category entries. findList wraps the whole response as
 * the single item of the base list model.
 */
package com.dralalio.app.android.ui.page.search.shopGoods.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

public class SearchShopGoodsHotModel extends CYZSBaseListModel {

    public String searchHint;

    public List<SearchShopGoodsHotItemModel> hotSearches;

    public List<SearchShopGoodsHotItemModel> categoryList;

    @Override
    public List findList() {
        ArrayList list = new ArrayList<>();
        list.add(this);
        return list;
    }
}
