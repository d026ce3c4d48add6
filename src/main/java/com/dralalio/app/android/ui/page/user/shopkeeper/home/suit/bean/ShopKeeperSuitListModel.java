/*
 * Response model for a shopkeeper's suit page, holding a work banner, the suit list, a style strip
 * and a content flag; findList hands only suitList to the base list model.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

@SuppressWarnings("unused")
public class ShopKeeperSuitListModel extends CYZSBaseListModel {
    public ShopKeeperSuitWorkModel suitWork;
    public List<ShopKeeperSuitModel> suitList;
    public int isShowSuitContent; // 是否显示组合说明
    public ShopKeeperSuitStyleListModel styles;

    @Override
    public List findList() {
        return suitList;
    }
}
