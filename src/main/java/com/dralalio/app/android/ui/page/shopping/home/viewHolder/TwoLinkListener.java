/*
 * Records a statistics click for each link tapped in content shown by a GoodsMenuTwoViewHolder.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import com.dralalio.app.android.click.ValueCallback2;
import com.dralalio.app.android.controller.StatisticsController;

class TwoLinkListener implements ValueCallback2<String> {
    final GoodsMenuTwoViewHolder holder;

    TwoLinkListener(GoodsMenuTwoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLinkClick(String link) {
        // Reports fixed code 190 with the tapped link and an empty extra value.
        StatisticsController.getInstance(holder.mContext).statClickDefault(190, link, "");
    }
}
