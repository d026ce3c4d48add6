/*
 * Handles a debounced tap on a suit's collect area by calling
 * SuitCollectHelper.toggleSuitCollectRemote. It passes the tapped view, the holder's collect icon
 * and count views, the suit, the constants 113 and 1, and the night market id. It reads the
 * holder's package-visible collect views, so it updates whichever suit the holder showed when the
 * listener was made.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SuitCollectHelper;

class NightMarketGroupSuitCollectListener extends DebouncedClickListener {
    final NightMarketGroupSuitViewHolder viewHolder;
    final CYZSSuit suit;
    final NightMarketDetail detail;

    NightMarketGroupSuitCollectListener(NightMarketGroupSuitViewHolder holder, CYZSSuit suit, NightMarketDetail detail) {
        this.viewHolder = holder;
        this.suit = suit;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitCollectHelper.toggleSuitCollectRemote(
                v,
                viewHolder.mCollectImg,
                viewHolder.mCollectTxt,
                suit,
                113, 1, detail.nightMarketId);
    }
}
