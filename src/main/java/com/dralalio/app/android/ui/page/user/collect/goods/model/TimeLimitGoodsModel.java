/*
 * Goods bean with an optional time-limited discount, which CollectGoodsVH shows only inside its
 * start–end window.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.model;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.TimeLimitDiscount;

public class TimeLimitGoodsModel extends CYZSGGoodsModel {
    public TimeLimitDiscount timeLimitDiscount;
}
