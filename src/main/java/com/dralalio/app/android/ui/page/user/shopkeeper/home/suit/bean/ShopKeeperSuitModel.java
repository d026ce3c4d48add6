/*
 * Empty subclass that gives the shopkeeper suit list its own element type.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean;

import com.dralalio.app.android.bean.CYZSGSuitModel;

@SuppressWarnings("unused")
public class ShopKeeperSuitModel extends CYZSGSuitModel {
}
