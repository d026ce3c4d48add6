/*
 * Response model for the tag list: the suit list is what the base list model returns as its items,
 * and a flag tells the adapter whether to show suit content.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitModel;

import java.util.List;

public class SuitTagListModel extends CYZSBaseListModel {

    public List<ShopKeeperSuitModel> suitList;

    /**
     * The activity treats 1 as show and any other value as hide.
     */
    public int isShowSuitContent;

    @Override
    public List findList() {
        return suitList;
    }
}
