/*
 * Opens the suit list detail screen at a stored position when clicked, like
 * FashionSuitListClickListener but as a plain OnClickListener marked @Instrumented, so each click
 * goes to VdsAgent and is not debounced.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class FashionSuitListClickListenerInstrumented implements View.OnClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;
    final int position;

    FashionSuitListClickListenerInstrumented(FashionDetailAdapter host, CYZSMediaGroup group, int position) {
        this.host = host;
        this.group = group;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click reaches VdsAgent before the detail screen is started.
        VdsAgent.onClick(this, v);
        // Keys come from group.suitList at click time, with the constant 12 and the adapter's
        // source tag.
        DPYXNewDetailActivity.startSuitList(host.context, SuitUtils.toSuitKeyList(group.suitList, 12, host.sourceTag), position);
    }
}
