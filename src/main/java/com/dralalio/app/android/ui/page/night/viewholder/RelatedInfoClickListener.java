package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Sends a tap on a related entry to info.link through UriRouter, using the holder's context.
 */
class RelatedInfoClickListener extends SafeClickListener {
    final NightMarketRelateViewHolder holder;
    final NightMarketDetail.RelatedInfo info;

    RelatedInfoClickListener(NightMarketRelateViewHolder holder, NightMarketDetail.RelatedInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        UriRouter.routeSimple(info.link, holder.mContext, true);
    }
}
