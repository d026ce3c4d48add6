/*
 * Click handler for a suit's comment entry: it reports the click to VdsAgent, then opens the
 * comment list screen for the suit's id and owner id, using the fragment's activity as the
 * starting context.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.suit.commet.SuitBuyCommentListActivity;

class SuitCommentClickListener implements View.OnClickListener{
    final DPYXDetailDoubleScrollFragment fragment;
    final CYZSSuit suit;

    SuitCommentClickListener(DPYXDetailDoubleScrollFragment fragment, CYZSSuit suit) {
        this.fragment = fragment;
        this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        SuitBuyCommentListActivity.start(this.fragment.activity, this.suit.suitId, this.suit.userId);
    }
}
