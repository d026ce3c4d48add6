package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSVote;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Applies a vote's outcome on the main thread. Message 1 (voted): the selected option gains a vote,
 * the percents are recounted, isVoted becomes its 1-based position and the results are shown.
 * Message 2 (failed): a toast and the vote button again.
 */
class VoteViewHandler extends Handler {

    final CYZSVoteView view;

    VoteViewHandler(CYZSVoteView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.voteButton.setEnabled(true);
        if (msg.what == 1) {
            CYZSVote vote = view.vote;
            int total = 0;
            for (int i = 0; i < vote.optionsList.size(); i++) {
                CYZSVote.Options option = vote.optionsList.get(i);
                if (option.optionId == view.selectedOption) {
                    option.voteCount++;
                    vote.isVoted = i + 1;
                }
                total += option.voteCount;
            }
            for (CYZSVote.Options option : vote.optionsList) {
                option.percent = total > 0 ? Math.round(option.voteCount * 100f / total) : 0;
            }
            if (vote.isVoted > 0) {
                view.showVoted();
            }
        } else if (msg.what == 2) {
            ImageLoadUtils.showResToast(R.string.vote_fail);
            view.showVoteButton();
        }
    }
}
