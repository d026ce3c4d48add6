/*
 * Toggles a goods item's collected state when its button is clicked, updating the icon and title
 * views of the first slot in a media item row.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectUtils;

class FashionGoodsBuyClickListener implements View.OnClickListener {
    final FashionDetailAdapter host;
    final CYZSGoods goods;
    final FashionMediaItemViewHolder holder;

    FashionGoodsBuyClickListener(FashionDetailAdapter host, CYZSGoods goods, FashionMediaItemViewHolder holder) {
        this.host = host;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is handed to VdsAgent before the collect toggle runs.
        VdsAgent.onClick(this, v);
        // The two numeric arguments are passed to CollectUtils unchanged; the icon and title
        // always come from the holder's first slot, never the second-slot views.
        CollectUtils.toggleGoodsCollect(goods, v, holder.iconImage, holder.titleText, 2130838860, 2130838858);
    }
}
