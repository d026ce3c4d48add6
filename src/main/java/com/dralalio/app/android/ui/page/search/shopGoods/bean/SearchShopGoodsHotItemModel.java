/*
 * Holds one hot search or category entry: its image, name, category id and goods count.
 */
package com.dralalio.app.android.ui.page.search.shopGoods.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class SearchShopGoodsHotItemModel extends CYZSModel {

    public String image;

    public String name;

    public int categoryId;

    public int numOfGoods;

}
