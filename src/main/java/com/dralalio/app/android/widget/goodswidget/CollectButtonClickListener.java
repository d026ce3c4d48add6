/*
 * Click handler for the collect button of a collection card. It notifies VdsAgent of the click,
 * then passes the card's goods, collect button, icon and count views, plus the collected and
 * not-collected icons, to CollectUtils.toggleGoodsCollect so that utility can flip the state and
 * update those views.
 */
package com.dralalio.app.android.widget.goodswidget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.CollectUtils;

class CollectButtonClickListener implements View.OnClickListener {
    final CYZSGoodsCollectionItemLay lay;

    CollectButtonClickListener(CYZSGoodsCollectionItemLay lay) {
        this.lay = lay;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CollectUtils.toggleGoodsCollect(lay.goods, lay.collectButton, lay.collectIcon, lay.collectCountView, R.mipmap.ic_goods_collected, R.mipmap.ic_goods_not_collected);
    }
}
