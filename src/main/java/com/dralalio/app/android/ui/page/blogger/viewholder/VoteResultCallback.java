/*
 * Applies a vote reply. The returned vote info replaces the model's, is marked voted, and the row
 * is rebound so the result shows. A failure shows the error text as a toast.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

public final class VoteResultCallback extends ModelSubscriber {
	final VoteClickListener holder;

	VoteResultCallback(VoteClickListener voteClickListener) {
		this.holder = voteClickListener;
	}

	@Override
	public void onData(CYZSModel model) {
		// The reply must be a BloggerVoteInfoModel, or the cast throws ClassCastException.
		handleVoteInfo((BloggerVoteInfoModel) model);
	}

	@Override
	public void onFailure(String error, String msg) {
		ImageLoadUtils.showToast(error);
	}

	public void handleVoteInfo(BloggerVoteInfoModel value) {
		if (value != null) {
			holder.model.setVoteInfo(value);
			holder.model.getVoteInfo().setVoted(1);
			// A reply that is not a first vote still updates the model, and also shows a notice
			// toast.
			if (!holder.model.getVoteInfo().isFirstVote()) {
				ImageLoadUtils.showToast(holder.holder.mContext.getString(R.string.vote_only_once));
			}
			holder.holder.bindTo(holder.model, holder.position);
		}
	}
}
