/*
 * Toggles the collect state of one suit on click. It first forwards the click to VdsAgent, then
 * lets SuitCollectHelper update the suit together with the holder's icon and count views. The
 * holder is the one bound to this suit, because the adapter sets a fresh listener on each bind.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class SuitCollectClickListener implements View.OnClickListener{
    final MostInAdapter adapter;
    final SuitViewHolder holder;
    final CYZSSuit suit;
    SuitCollectClickListener(MostInAdapter adapter,SuitViewHolder holder,CYZSSuit suit){
        this.adapter = adapter;
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        SuitCollectHelper.toggleSuitCollect(v,holder.collectIcon,holder.collectCountText,suit,true);
    }
}
