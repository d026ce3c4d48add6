/*
 * Plain data holder pairing a list of suit records with a title and a display time string.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ShopKeeperTimeModel extends CYZSModel {
    public List<ShopKeeperSuitModel> suitRecordList;
    public String title;
    public String showTime;
}
