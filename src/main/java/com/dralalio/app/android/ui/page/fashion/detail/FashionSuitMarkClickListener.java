/*
 * Toggles a suit's collected state from the second slot of a media item row, updating that slot's
 * icon and title views.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class FashionSuitMarkClickListener implements View.OnClickListener {
    final FashionDetailAdapter host;
    final FashionMediaItemViewHolder holder;
    final CYZSSuit suit;

    FashionSuitMarkClickListener(FashionDetailAdapter host, FashionMediaItemViewHolder holder, CYZSSuit suit) {
        this.host = host;
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the second-slot views change here, since FashionSuitItemClickListener makes the
        // same call for the first slot; VdsAgent sees the click before the toggle.
        SuitCollectHelper.toggleSuitCollect(v, holder.secondIconImage, holder.secondTitleText, suit, true);
    }
}
