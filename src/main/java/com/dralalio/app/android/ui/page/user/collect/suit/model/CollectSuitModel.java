/*
 * Favorite-suit response data: suits keyed by a string id that SuitIdComparator parses as an int,
 * plus two counts.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

/**
 * 收藏套餐model
 */
public class CollectSuitModel extends CYZSModel {
    public HashMap<String, CYZSGSuitWithAvatar> suitList;
    public int usableSuitCount;
    public int discountSuitCount;
}
