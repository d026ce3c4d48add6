/*
 * Response bean for recommended goods; addGuessGoods iterates goodsList directly, so it must not
 * be null.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.model;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;

public class GuessGoodsModel extends CYZSModel {
    public ArrayList<CYZSGGoodsModel> goodsList;
}
