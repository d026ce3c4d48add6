/*
 * Click handler for a goods item's second action, which toggles the goods' collected state. It
 * passes the holder's second icon and title to CollectUtils, which switches the icon between
 * goods_collect_sel and goods_collect_nor. VdsAgent.onClick records the click for analytics first.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectUtils;

class ShareClickListener implements View.OnClickListener {
    final FashionDetailAdapter adapter;
    final CYZSGoods goods;
    final FashionMediaItemViewHolder holder;

    ShareClickListener(FashionDetailAdapter fashionDetailAdapter, CYZSGoods goods, FashionMediaItemViewHolder fashionMediaItemViewHolder) {
        this.adapter = fashionDetailAdapter;
        this.goods = goods;
        this.holder = fashionMediaItemViewHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CollectUtils.toggleGoodsCollect(this.goods, view, this.holder.secondIconImage, this.holder.secondTitleText, R.drawable.goods_collect_sel, R.drawable.goods_collect_nor);
    }
}
