/*
 * Handles a click on a stylist entry by opening that entry's link through DeepLinkRouter with the
 * layout's context, and then recording a click statistic.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailStylistWordModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.List;

class StylistWordItemClickListener implements OnItemClickListener {
    final GoodsDetailStylistWorkLay lay;
    /**
     * A raw List, so each entry is cast to GoodsDetailStylistWordModel on click; the position must
     * be within its bounds or get throws.
     */
    final List list;
    StylistWordItemClickListener(GoodsDetailStylistWorkLay l, List<GoodsDetailStylistWordModel> goodsList) {
        lay = l; list = goodsList;
    }
    @Override
    public void onItemClick(View view, int position) {
        String link = ((GoodsDetailStylistWordModel)list.get(position)).getLink();
        DeepLinkRouter.openUri(link, lay.context, true);
        // The statistic is sent through AppContext.baseContext rather than the layout's context,
        // with the fixed arguments 235, "10" and an empty string.
        StatisticsController.getInstance(AppContext.baseContext)
                .statClickDefault(235, "10", "");

    }
}
