/*
 * Banner data for one work issue: an image carrying its own size, a title and an issue number.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

@SuppressWarnings("unused")
public class ShopKeeperSuitWorkModel extends CYZSModel {
    public CYZSImage image;
    public String title;
    public int issueNumber;

}
