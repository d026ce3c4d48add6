/*
 * Flat list model for the shop page whose items may be of any CYZSModel subtype.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

public class ShopKeeperListModel extends CYZSBaseListModel {

    /**
     * Returns the modelList field itself, so adding to the returned list changes this model.
     */
    @Override
    public List findList() {
        return modelList;
    }

    public List<CYZSModel> modelList = new ArrayList<CYZSModel>();

}
