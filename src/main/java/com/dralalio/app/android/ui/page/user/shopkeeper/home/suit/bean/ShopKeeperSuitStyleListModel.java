/*
 * A titled list of style entries, shown by the style view holder as a heading and a horizontal
 * strip.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

@SuppressWarnings("unused")
public class ShopKeeperSuitStyleListModel extends CYZSModel {
    public String title;
    public List<ShopKeeperSuitStyleModel> list;
}
