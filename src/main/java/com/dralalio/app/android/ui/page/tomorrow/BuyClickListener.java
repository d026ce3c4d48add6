/*
 * Handles a debounced buy click for one goods item, and acts only while the activity's isSuitShown
 * flag is true. When bit 1 of AppContext.mGoodsOpenSwitch is set, the goods buy link opens in a
 * web page. Otherwise one goods key is built from the goods and the activity's status code and
 * message, and the goods detail page starts with that key.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

class BuyClickListener extends DebouncedClickListener {
    final WhatToWearActivity activity;
    final CYZSGoods goods;

    BuyClickListener(WhatToWearActivity whatToWearActivity, CYZSGoods goods) {
        activity = whatToWearActivity;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.isSuitShown) {
            if (StringUtils.isBitSet(AppContext.mGoodsOpenSwitch, 1)) {
                CyzsWebActivity.start(activity, goods.buyLink);
            } else if (activity.goodsList.size() > 1) {
                ArrayList<String> goodsKeyList = new ArrayList<>();
                goodsKeyList.add(GoodsKeyBuilder.buildGoodsKey(goods, activity.statusCode, activity.statusMessage));
                GoodsDetailActivity.startWithFrom(this.activity, 0, goodsKeyList, 0, 10);
            } else {
                ArrayList<String> goodsKeyList = new ArrayList<>();
                goodsKeyList.add(GoodsKeyBuilder.buildGoodsKey(goods, activity.statusCode, activity.statusMessage));
                GoodsDetailActivity.startWithFrom(this.activity, 0, goodsKeyList, 0, 8);
            }
        }
    }
}
