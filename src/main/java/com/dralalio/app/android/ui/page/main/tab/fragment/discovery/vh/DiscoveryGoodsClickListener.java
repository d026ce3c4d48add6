/*
 * Responds to an item click on a goods entry inside a discovery collection. It logs
 * selectedgoods_click with the holder's card id and name, the goods id and a resource-based module
 * name, then opens the link carried by the goods image. The position and view arguments are not
 * used.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

final class DiscoveryGoodsClickListener implements ItemClickListener {
    final DiscoveryCollectionGoodsVH holder;
    final DiscoveryCollectionGoodsModel model;

    DiscoveryGoodsClickListener(DiscoveryCollectionGoodsVH holder, DiscoveryCollectionGoodsModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onItemClick(int position, View view) {
        Analytics.getInstance().trackEvent("selectedgoods_click", EventParams.create().put("card_id", Long.valueOf(this.holder.cardId)).put("goods_id", this.model.getGoodsId()).put("module_name", this.holder.mContext.getString(2131231788)).put("card_name", this.holder.cardName));
        // A goods model without an image yields a null link, which is still handed to
        // DeepLinkRouter.openUri; what happens then is decided by the router.
        CYZSImage image = this.model.getImage();
        String link;
        if (image != null) {
            link = image.link;
        } else {
            link = null;
        }

        DeepLinkRouter.openUri(link, this.holder.mContext, true);
    }
}
