/*
 * Carries the raw extra-detail response: a list of text-and-image sections and one shared size and
 * material block.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * desc ： 商品详情页尺寸材质搭配图文
 */

public class GoodsDetailExtraGModel extends CYZSModel {

    public List<GoodsDetailTeleModel> teletext ;

    public GoodsDetailMeterialModel sizeMaterial;
}
