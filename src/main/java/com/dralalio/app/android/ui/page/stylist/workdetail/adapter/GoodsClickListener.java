/*
 * Opens the all-goods page for the praising user whose new-goods tip was tapped, using the
 * PraiseUserAdapter's context. The adapter attaches it only when the tip text is non-empty.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.workdetail.WorkPraiseUser;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.AllGoodsActivity;

class GoodsClickListener implements View.OnClickListener{

    final PraiseUserAdapter adapter;

    final WorkPraiseUser user;

    GoodsClickListener(PraiseUserAdapter adapter, WorkPraiseUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AllGoodsActivity.start(adapter.context, user.userId);
    }
}
