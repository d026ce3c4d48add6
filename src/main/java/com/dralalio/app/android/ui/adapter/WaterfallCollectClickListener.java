/*
 * Handles taps on a waterfall cell's collect area. It sends a statistics event only when the goods
 * is not yet collected and the adapter's refType is 25. CollectUtils then toggles the collection
 * and updates the icon and count.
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

class WaterfallCollectClickListener implements View.OnClickListener {

    final WaterfallGoodsAdapter adapter;
    final CYZSGoods goods;
    final WaterfallViewHolder holder;

    WaterfallCollectClickListener(WaterfallGoodsAdapter adapter, CYZSGoods goods, WaterfallViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // isCollected is checked before the toggle, so only collect taps are counted, not
        // uncollect taps.
        if (!goods.isCollected) {
            // Only a refType of 25 reports the event; any other source toggles silently.
            if (25 == adapter.refType) {
                StatisticsController.getInstance(AppContext.baseContext)
                        .statClickSubType(128, StringUtils.parseIntOrZero((Object) adapter.refName), "", new WaterfallCollectCallback(this));
            }
        }
        // Unlike the goods list listener, nothing changes the button background here; only the
        // icon and count views are passed on.
        CollectUtils.toggleGoodsCollect(goods, v, holder.collectIcon, holder.collectCountText, R.drawable.icon_play_collected, R.drawable.icon_play_uncollected);
    }
}
