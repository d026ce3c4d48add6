/*
 * Once the vote row has been laid out, copies the measured height of voteNotLay onto voteLeft and
 * voteRight so both sides match it.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.ViewTreeObserver;

class ForumVoteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ForumVoteVH holder;

    ForumVoteLayoutListener(ForumVoteVH holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        this.holder.voteLeft.getLayoutParams().height = this.holder.voteNotLay.getHeight();
        this.holder.voteRight.getLayoutParams().height = this.holder.voteNotLay.getHeight();
        this.holder.voteLeft.requestLayout();
        this.holder.voteRight.requestLayout();
        // Unregistering here makes this run once; the requestLayout calls above cause another
        // layout pass, which would otherwise call this method again.
        this.holder.voteNotLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
