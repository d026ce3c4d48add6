/*
 * One tab of the shop page, with a name, a link and a type code matching one of the three
 * constants below.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class ShopKeeperTabModel extends CYZSModel {

    public static final int TYPE_GOODS= 1;
    public static final int TYPE_SUIT = 2;
    public static final int TYPE_CHAT= 3;

    public int type;
    public String tabName;
    public String tabLink;
}
