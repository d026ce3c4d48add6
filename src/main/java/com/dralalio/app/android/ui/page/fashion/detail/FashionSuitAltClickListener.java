/*
 * Toggles the collected state of one suit from its alternate button through SuitCollectHelper. It
 * targets the holder's thirdImage and secondText and passes true as the final flag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class FashionSuitAltClickListener implements View.OnClickListener {

    final FashionDetailAdapter4 adapter;
    final FashionSuitViewHolder holder;
    final CYZSSuit suit;

    FashionSuitAltClickListener(FashionDetailAdapter4 adapter, FashionSuitViewHolder fashionSuitViewHolder, CYZSSuit suit) {
        this.adapter = adapter;
        this.holder = fashionSuitViewHolder;
        this.suit = suit;
    }

    /**
     * The suit and holder are final, so this listener always toggles that one suit, even after the
     * holder is recycled for another row.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        SuitCollectHelper.toggleSuitCollect(view, this.holder.thirdImage, this.holder.secondText, this.suit, true);
    }
}
