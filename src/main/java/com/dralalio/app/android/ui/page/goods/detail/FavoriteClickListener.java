/*
 * On a tap on the goods detail favorite control, converts the activity's goods detail to a goods
 * object. It then hands that object, the tapped view and the icon to CollectUtils, which toggles
 * the state using the red and white drawables.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CollectUtils;

class FavoriteClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    FavoriteClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click before the early returns, so taps are recorded even when nothing is
        // toggled.
        VdsAgent.onClick(this, view);
        // No-op until the model converts to goods. Toggles the favorite state and swaps
        // favoriteIcon between the red and white drawables.
        if (activity.goodsDetail == null) return;
        CYZSGoods goods = CYZSGGoodsModel.converToGoods(activity.goodsDetail);
        // A failed conversion also returns early and leaves the icon as it was.
        if (goods == null) return;
        CollectUtils.toggleGoodsCollectNoCount(goods, view,
                activity.favoriteIcon, R.drawable.icon_favorite_red_w, R.drawable.icon_favorite_white);

    }
}
