/*
 * Toggles a goods item's collected state when the collect button in a GoodsAdapter row is tapped.
 * A statistics click is reported only when the item was not yet collected, and the button is then
 * restyled.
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

class CollectClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final CYZSGoods goods;
    final GoodsViewHolder holder;

    CollectClickListener(GoodsAdapter adapter, CYZSGoods goods, GoodsViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // This is checked before the toggle below, so isCollected still holds the old state here.
        if (!this.goods.isCollected) {
            StatisticsController.getInstance(AppContext.baseContext).statClickSubType(128, StringUtils.parseIntOrZero((Object) this.adapter.keyword), "", new CollectCallback(this));
        }

        CollectUtils.toggleGoodsCollectWithCount(this.goods, v, this.holder.collectIcon, this.holder.collectCountView, R.drawable.icon_collected, R.drawable.icon_no_collect_v3);
        // Placed after the toggle call so the background follows whatever isCollected holds once
        // that call returns.
        this.holder.collectButton.setBackgroundResource(this.goods.isCollected ? R.drawable.icon_group_shop_collected_bg : R.drawable.icon_group_shop_no_collect_bg);
    }
}
