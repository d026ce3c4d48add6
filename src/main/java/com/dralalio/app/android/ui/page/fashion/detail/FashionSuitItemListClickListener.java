/*
 * Opens the suit list detail screen at a stored position when clicked, turning the group's suit
 * list into keys through SuitUtils.toSuitKeyList with the constant 12 and the adapter's source
 * tag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class FashionSuitItemListClickListener implements View.OnClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup group;
    final int position;

    FashionSuitItemListClickListener(FashionDetailAdapter host, CYZSMediaGroup group, int position) {
        this.host = host;
        this.group = group;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // position was captured at construction and is not refreshed at click time, while
        // group.suitList is read as it is when the click happens.
        DPYXNewDetailActivity.startSuitList(host.context, SuitUtils.toSuitKeyList(group.suitList, 12, host.sourceTag), position);
    }
}
