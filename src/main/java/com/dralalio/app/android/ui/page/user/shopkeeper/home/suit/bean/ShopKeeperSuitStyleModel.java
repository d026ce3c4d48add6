/*
 * One style entry with a display name, an image string and a numeric tag id.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSModel;

@SuppressWarnings("unused")
public class ShopKeeperSuitStyleModel extends CYZSModel {
    public String name;
    public String image;
    public int tagId;
}
