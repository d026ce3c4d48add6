/*
 * Toggles a suit's collected state on click, updating the icon and title views of the first slot
 * in a media item row.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class FashionSuitItemClickListener implements View.OnClickListener {
    final FashionDetailAdapter host;
    final FashionMediaItemViewHolder holder;
    final CYZSSuit suit;

    FashionSuitItemClickListener(FashionDetailAdapter host, FashionMediaItemViewHolder holder, CYZSSuit suit) {
        this.host = host;
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is told of the click before the toggle runs.
        VdsAgent.onClick(this, v);
        // FashionSuitMarkClickListener makes this same call with the second-slot views; the
        // trailing true is passed to SuitCollectHelper unchanged.
        SuitCollectHelper.toggleSuitCollect(v, holder.iconImage, holder.titleText, suit, true);
    }
}
