/*
 * Response model for one goods-group page. findList gives the base class the list field as is,
 * which is null when never set. title feeds the list screen's header.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;

import java.util.List;

public class GoodsGroupListModel extends CYZSBaseListModel {
    /**
     * 商品组列表
     */
    public List<ShopKeeperBannerModel> list;
    /**
     * 商品组标题
     */
    public String title;

    @Override
    public List findList() {
        return list;
    }
}
