/*
 * Applies the reply to one vote request for SectionActivity. A quick successful reply shows a tip
 * that slides across the activity's overlay. Then, in every onNext, the voted list item gets the
 * chosen option id and one more vote on the option at optionIndex, and the adapter redraws that
 * item. API errors and network errors both show the vote_fail toast and leave the list as it was.
 */
package com.dralalio.app.android.ui.page.section;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.VoteResultModel;
import com.dralalio.app.android.ui.page.section.adapter.SectionAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class SectionVoteCallback extends SimpleSubscriber<VoteResultModel> {
    /**
     * Index of the voted item in the adapter's item list.
     */
    final int position;
    final int optionId;
    final SectionActivity activity;
    /**
     * Index into that item's options list of the option whose count is raised; it comes from the
     * event's choosePosition.
     */
    final int optionIndex;

    SectionVoteCallback(SectionActivity activity, int position, int optionId, int optionIndex) {
        this.activity = activity;
        this.position = position;
        this.optionId = optionId;
        this.optionIndex = optionIndex;
    }

    /**
     * The list update after the tip runs even when the tip is skipped, but only if the item at
     * position is a ForumContentListModel.
     */
    @Override
    public void onNext(VoteResultModel voteResultModel) {
        // The tip needs all of these: a reply within 1000 ms of startTime, status 1 and non-empty
        // text.
        if ((System.currentTimeMillis() - activity.startTime) < 1000 && voteResultModel != null && voteResultModel.getStatus() == 1 && !TextUtils.isEmpty(voteResultModel.getMessage())) {
            // Any earlier tip is stopped and taken off the overlay, so this path leaves at most
            // one tip showing.
            if (activity.voteTipView != null) {
                activity.voteTipView.clearAnimation();
                activity.overlayLayout.removeView(activity.voteTipView);
            }
            // Inflated with no parent; the overlay's addView below supplies the layout.
            activity.voteTipView = activity.layoutInflater.inflate(R.layout.forum_vote_choose_tip, null);
            CYZSDraweeView voteImage = (CYZSDraweeView) activity.voteTipView.findViewById(R.id.vote_image);
            TextView tv = (TextView) activity.voteTipView.findViewById(R.id.vote_recommend);
            tv.setText(voteResultModel.getMessage());
            ImageLoadUtils.loadImage(voteResultModel.getImageUrl(), voteImage);
            activity.overlayLayout.addView(activity.voteTipView);
            // Moves the view horizontally from 0.9 parent widths right of its place to 1 parent
            // width left of it, with no vertical move.
            TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.90f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            // The view stays at its end offset after the 4000 ms run, and it remains on the
            // overlay until the next tip replaces it.
            anim.setFillAfter(true);
            anim.setDuration(4000);
            anim.setInterpolator(new AccelerateInterpolator());
            activity.voteTipView.startAnimation(anim);
        }

        //强制刷新列表数据
        if (((SectionAdapter) activity.adapter).getItems().get(position) instanceof ForumContentListModel) {
            ((ForumContentListModel) ((SectionAdapter) activity.adapter).getItems().get(position)).setVoteOptionId(optionId);
            ((ForumContentListModel) ((SectionAdapter) activity.adapter).getItems().get(position)).getOptions().get(optionIndex).setVoteCount(((ForumContentListModel) ((SectionAdapter) activity.adapter).getItems().get(position)).getOptions().get(optionIndex).getVoteCount() + 1);
            ((SectionAdapter) activity.adapter).notifyItemChanged(position);
        }
    }

    @Override
    public void onApiError(AnalysisException e) {
        ImageLoadUtils.showResToast(R.string.vote_fail);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.vote_fail);
    }
}
