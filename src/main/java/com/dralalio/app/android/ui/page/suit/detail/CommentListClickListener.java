/*
 * Opens the purchase-comment list for the suit captured at construction, passing its suitId and
 * userId. VdsAgent is told of the click first. Unlike the debounced listeners, nothing here
 * filters out rapid repeat taps.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.suit.commet.SuitBuyCommentListActivity;

class CommentListClickListener implements View.OnClickListener {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    CommentListClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit suit) {
	fragment = detailFragment;
	this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
	VdsAgent.onClick(this, view);
	SuitBuyCommentListActivity.start(fragment.activity, suit.suitId, suit.userId);
    }
}
