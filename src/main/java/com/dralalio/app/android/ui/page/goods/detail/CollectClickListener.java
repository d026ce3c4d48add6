/*
 * Toggles whether the shown goods are collected when the collect button is tapped. The activity's
 * goodsInfo is converted to a CYZSGoods and passed to CollectAnimUtils with the tapped view,
 * collectIcon and the two icon drawables, and nothing happens if either value is null.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectAnimUtils;

class CollectClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    CollectClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsInfo != null) {
            CYZSGoods goods = CYZSGGoodsModel.converToGoods(activity.goodsInfo);
            if (goods != null) {
            	CollectAnimUtils.toggleGoodsCollectIcon(goods, v, activity.collectIcon, R.drawable.mid_like_icon, R.drawable.mid_dislike_icon);
            }
        }
    }
}
