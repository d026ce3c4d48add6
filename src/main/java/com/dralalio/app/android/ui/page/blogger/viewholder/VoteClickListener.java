/*
 * Submits a vote for a blogger vote item. A tap does nothing once the item is marked voted.
 * Otherwise it sends the selected option ids with the vote id and delivers the reply on the main
 * thread to VoteResultCallback. If nothing is selected, it shows a tip instead.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.api.VoteApiHolder;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

final class VoteClickListener implements View.OnClickListener {
	final BloggerDynamicVoteVH holder;
	final BloggerContentModel model;
	/**
	 * Kept for VoteResultCallback, which rebinds the row at this position.
	 */
	final int position;

	@Override
	@Instrumented
	public final void onClick(View it) {
		VdsAgent.onClick(this, it);
		// Any value other than 1 counts as not yet voted.
		if (this.model.getVoteInfo().isVoted() != 1) {
			if (this.model.getVoteInfo().getSelectedOptionsId().size() > 0) {
				// The reply rebinds the row's views, so it is observed on the Android main thread.
				VoteApiHolder.api.vote(this.model.getVoteInfo().getSelectedOptionsId(), this.model.getVoteInfo().getVoteId(), BloggerVoteInfoModel.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VoteResultCallback(this));
			} else {
				ImageLoadUtils.showToast(this.holder.mContext.getString(R.string.vote_tip));
			}
		}
	}

	VoteClickListener(BloggerDynamicVoteVH bloggerDynamicVoteVH, BloggerContentModel bloggerContentModel, int position) {
		this.holder = bloggerDynamicVoteVH;
		this.model = bloggerContentModel;
		this.position = position;
	}
}
