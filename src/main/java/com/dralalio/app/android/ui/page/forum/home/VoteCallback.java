/*
 * Handles the result of a vote on one option in the new forum home list. A fast, successful result
 * shows a floating image and message that slide across the toolbar layout. If the item at the
 * stored adapter position is a content list model, the chosen option is recorded, its vote count
 * goes up by one and that row is redrawn. API and network errors only show the generic network
 * error toast.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumMultiTypeAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumOptionModel;
import com.dralalio.app.android.ui.page.forum.home.model.VoteResultModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class VoteCallback extends SimpleSubscriber<VoteResultModel> {

    /**
     * Adapter position of the voted row. It is read again from the adapter items when the result
     * arrives, so it must still point at that row and be in range.
     */
    final int position;
    final int optionId;
    /**
     * Index of the chosen option within the row's option list, used to find the count to bump.
     */
    final int optionIndex;
    final ForumNewHomeFragment fragment;

    VoteCallback(ForumNewHomeFragment fragment, int position, int optionId, int optionIndex) {
        this.fragment = fragment;
        this.position = position;
        this.optionId = optionId;
        this.optionIndex = optionIndex;
    }

    @Override
    public void onNext(VoteResultModel model) {
        // The floating view appears only if the result arrives within 1000 ms of the fragment's
        // voteRequestTime and has status 1 and a non-empty message. A reply after 1200 ms skips it
        // but still updates the count below.
        if (System.currentTimeMillis() - fragment.voteRequestTime < 1000 && model != null && model.getStatus() == 1 && !TextUtils.isEmpty(model.getMessage())) {
            // Any earlier floating view is stopped and removed first, so at most one is attached
            // to the toolbar layout through this path.
            if (fragment.floatingView != null) {
                fragment.floatingView.clearAnimation();
                fragment.toolbarLayout.removeView(fragment.floatingView);
            }
            // Inflated with no parent, then added to the toolbar layout below.
            fragment.floatingView = fragment.layoutInflater.inflate(R.layout.view_vote_floating_image, null);
            CYZSDraweeView simpleDraweeView = (CYZSDraweeView) fragment.floatingView.findViewById(R.id.vote_result_img);
            TextView textView = (TextView) fragment.floatingView.findViewById(R.id.vote_result_txt);
            textView.setText(model.getMessage());
            ImageLoadUtils.loadImage(model.getImageUrl(), simpleDraweeView);
            fragment.toolbarLayout.addView(fragment.floatingView);
            // Slides horizontally from 0.9 to -1.0 of the parent's width, from near the right edge
            // to fully past the left edge, with no vertical movement.
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.9f,
                    Animation.RELATIVE_TO_PARENT, -1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            // Fill-after holds the view at its end point after the 4-second accelerating slide.
            // This callback removes it only when the next qualifying result replaces it.
            anim.setFillAfter(true);
            anim.setDuration(4000);
            anim.setInterpolator(new AccelerateInterpolator());
            fragment.floatingView.startAnimation(anim);
        }

        // This part runs even when the model is null or its status is not 1, as long as the item
        // at the position is a content list model.
        if (((ForumMultiTypeAdapter) fragment.adapter).getItems().get(position) instanceof ForumContentListModel) {
            ((ForumContentListModel) ((ForumMultiTypeAdapter) fragment.adapter).getItems().get(position)).setVoteOptionId(optionId);
            // The count is bumped locally rather than read from the result: 41 becomes 42. Only
            // this one row is redrawn.
            int voteCount = ((ForumContentListModel) ((ForumMultiTypeAdapter) fragment.adapter).getItems().get(position)).getOptions().get(optionIndex).getVoteCount();
            ((ForumContentListModel) ((ForumMultiTypeAdapter) fragment.adapter).getItems().get(position)).getOptions().get(optionIndex).setVoteCount(voteCount + 1);
            ((ForumMultiTypeAdapter) fragment.adapter).notifyItemChanged(position);
        }
    }

    @Override
    public void onApiError(AnalysisException exception) {
        ImageLoadUtils.showResToast(R.string.network_error);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_error);
    }
}
