package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

/**
 * Opens the feedback list for the captured suit's suitId and userId. VdsAgent records the click
 * first, and the first two extras are passed as null.
 */
class FeedbackClickListener implements View.OnClickListener {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    FeedbackClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit suit) {
	fragment = detailFragment;
	this.suit = suit;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
	VdsAgent.onClick(this, view);
	// Resets the process-wide unread feedback counter before navigating, so any badge read from
	// AppContext.unReadFeedbackCount drops to zero.
	AppContext.unReadFeedbackCount = 0;
	FeedbackListActivity.start(fragment.activity, null, null, suit.suitId, suit.userId);
    }
}
