package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.VoteController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Vote button of a CYZSVoteView: sends the selected option, or shows the vote tip when none is
 * selected. The answer goes to the view's handler (1 voted, 2 failed), which updates the view on the
 * main thread.
 */
class VoteClickListener extends DebouncedClickListener {

    final CYZSVoteView view;

    VoteClickListener(CYZSVoteView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (view.selectedOption == 0) {
            ImageLoadUtils.showResToast(R.string.vote_tip);
            return;
        }
        view.voteButton.setEnabled(false);
        VoteController.getInstance(view.getContext()).sendVote(view.vote.voteId, view.selectedOption,
                new VoteResponseHandler(view));
    }
}
