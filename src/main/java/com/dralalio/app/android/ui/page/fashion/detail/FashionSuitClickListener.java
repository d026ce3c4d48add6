/*
 * Toggles the collected state of one suit from its main button through SuitCollectHelper. It
 * targets the holder's leadIcon and brandText and passes true as the final flag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class FashionSuitClickListener implements View.OnClickListener {

    final FashionDetailAdapter4 adapter;
    final FashionSuitViewHolder holder;
    final CYZSSuit suit;

    FashionSuitClickListener(FashionDetailAdapter4 adapter, FashionSuitViewHolder fashionSuitViewHolder, CYZSSuit suit) {
        this.adapter = adapter;
        this.holder = fashionSuitViewHolder;
        this.suit = suit;
    }

    /**
     * Differs from FashionSuitAltClickListener only in the two views it asks SuitCollectHelper to
     * refresh.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        SuitCollectHelper.toggleSuitCollect(view, this.holder.leadIcon, this.holder.brandText, this.suit, true);
    }
}
