/*
 * Toggles the collected state of one goods item from its main praise button. It gives CollectUtils
 * the holder's leadIcon and brandText to refresh with the liked or like drawable.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectUtils;

class FashionGoodsPraiseClickListener implements View.OnClickListener {

    final FashionDetailAdapter4 adapter;
    final CYZSGoods goods;
    final FashionSuitViewHolder holder;

    FashionGoodsPraiseClickListener(FashionDetailAdapter4 adapter, CYZSGoods goods, FashionSuitViewHolder fashionSuitViewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = fashionSuitViewHolder;
    }

    /**
     * Differs from FashionGoodsAltClickListener only in the two target views, so both buttons of a
     * suit row share the same toggle helper.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CollectUtils.toggleGoodsCollect(this.goods, view, this.holder.leadIcon, this.holder.brandText, R.drawable.praise_liked, R.drawable.praise_like);
    }
}
