/*
 * Holds one page of goods search results and their image aspect ratio. findList hands the loader
 * goodsList, which starts as an empty list rather than null.
 */
package com.dralalio.app.android.ui.page.search.shopGoods.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImageRatio;

import java.util.ArrayList;
import java.util.List;

public class SearchShopGoodsListModel extends CYZSBaseListModel {

    public CYZSImageRatio aspectRatio;

    public List<CYZSGGoodsModel> goodsList = new ArrayList<>();

    @Override
    public List findList() {
        return goodsList;
    }
}
