/*
 * Handles taps on the collect button of a GoodsListAdapter row, which binds one instance per row
 * with that row's goods and view holder. A statistics event is sent only while the goods is not
 * yet collected, so it is sent when collecting and not when uncollecting. CollectUtils then
 * toggles the collection and updates the icon and count views. Last, the button background is
 * repainted from the goods' isCollected value.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.CollectUtils;
import com.dralalio.common.util.StringUtils;

/**
 * 点击收藏按钮的点击事件
 */
class GoodsCollectClickListener implements View.OnClickListener {

    final GoodsListAdapter adapter;
    final CYZSGoods goods;
    final GoodsListViewHolder holder;

    GoodsCollectClickListener(GoodsListAdapter adapter, CYZSGoods goods, GoodsListViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before any app logic runs.
        VdsAgent.onClick(this, v);
        // isCollected is read before the toggle below, so this branch sees the state as it was
        // before the tap.
        if (!goods.isCollected) {
            // The adapter's refName goes through parseIntOrZero, so the event carries a number
            // even when refName is not numeric text.
            StatisticsController.getInstance(AppContext.baseContext)
                    .statClickSubType(128, StringUtils.parseIntOrZero((Object) adapter.refName), "", new GoodsCollectCallback(this));
        }
        CollectUtils.toggleGoodsCollectWithCount(goods, v, holder.collectIcon, holder.collectCountText, R.drawable.icon_play_collected, R.drawable.icon_play_uncollected);
        // This runs after the toggle call, so it paints whatever collected state that call leaves
        // on goods: red when collected, the masked corner shape otherwise.
        holder.collectButton.setBackgroundResource(goods.isCollected ? R.drawable.rect_red_solid_4dp : R.drawable.rect_mask_four_corner_6dp);
    }
}
