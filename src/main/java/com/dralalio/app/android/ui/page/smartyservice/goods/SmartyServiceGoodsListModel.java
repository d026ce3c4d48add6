/*
 * Holds one page of goods from the recommendation request; findList gives its list to code written
 * against the base list model.
 */
package com.dralalio.app.android.ui.page.smartyservice.goods;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGoods;

import java.util.List;

/**
 * One page of smartservice.getGoodsList.
 */
public class SmartyServiceGoodsListModel extends CYZSBaseListModel {

    public List<CYZSGoods> list;

    @Override
    public List findList() {
        return list;
    }
}
