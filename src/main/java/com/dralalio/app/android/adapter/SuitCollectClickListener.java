/*
 * Handles taps on a suit card's collect title. After VdsAgent has seen the click,
 * SuitCollectHelper receives the tapped view, the holder's icon and title views, and the suit
 * captured at bind time.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class SuitCollectClickListener implements View.OnClickListener {
    final SuitAdapter owner;
    final FollowCardHolder holder;
    final CYZSSuit suit;

    SuitCollectClickListener(SuitAdapter owner, FollowCardHolder holder, CYZSSuit suit) {
        this.owner = owner;
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        SuitCollectHelper.toggleSuitCollectSimple(v, holder.iconView, holder.titleView, suit);
    }
}
