/*
 * Toggles the collected state of one goods item from its alternate button. It passes the holder's
 * thirdImage and secondText to CollectUtils, together with the liked and like drawables used to
 * refresh them.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectUtils;

class FashionGoodsAltClickListener implements View.OnClickListener {

    final FashionDetailAdapter4 adapter;
    final CYZSGoods goods;
    final FashionSuitViewHolder holder;

    FashionGoodsAltClickListener(FashionDetailAdapter4 adapter, CYZSGoods goods, FashionSuitViewHolder fashionSuitViewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = fashionSuitViewHolder;
    }

    /**
     * The goods and holder are fixed at construction, so this listener always toggles the same
     * item and updates the same two views, whatever view it is attached to.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CollectUtils.toggleGoodsCollect(this.goods, view, this.holder.thirdImage, this.holder.secondText, R.drawable.praise_liked, R.drawable.praise_like);
    }
}
