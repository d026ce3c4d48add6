/*
 * A daily-list goods item that adds a flag for upcoming goods.
 */
package com.dralalio.app.android.ui.page.shopping.daily.bean;

import com.dralalio.app.android.bean.CYZSGGoodsModel;

public class ShoppingGoodsModel extends CYZSGGoodsModel{

    //当前商品是否为预告
    public boolean futureGoods;

}
