/*
 * Handles a debounced tap on a night-market suit's collect control by handing the work to
 * SuitCollectUtils.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SuitCollectUtils;

class SuitClickListener extends DebouncedClickListener {

    final NightMarketGroupSuitViewHolder holder;
    final CYZSSuit suit;
    final NightMarketDetail detail;

    SuitClickListener(NightMarketGroupSuitViewHolder holder, CYZSSuit suit, NightMarketDetail detail) {
        this.holder = holder;
        this.suit = suit;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The helper gets the tapped view, the holder's collect image and text, the suit and the
        // market id. All of these come from the fields set at construction.
        SuitCollectUtils.collectSuitMatch(v, holder.mCollectImg, holder.mCollectTxt, suit, 113, 1, detail.nightMarketId);
    }

}
