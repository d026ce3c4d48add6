/*
 * Response bean for the collected-goods request: an optional display ratio and a map from goods-id
 * strings to time-limited goods, which CollectGoodsAdapterModel sorts by integer key and wraps.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.model;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class CollectGoodsModel extends CYZSModel {
    public int discountGoodsCount;
    public int usableGoodsCount;
    public CYZSImageRatio aspectRatio;
    public HashMap<String, TimeLimitGoodsModel> goodsList;
}
