/*
 * Runs once after layout to give both vote buttons the height of their container. It then removes
 * itself from the view tree observer.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.ViewTreeObserver;

class VoteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final SectionVoteVH holder;

    VoteLayoutListener(SectionVoteVH holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        holder.voteLeft.getLayoutParams().height = holder.voteNotLay.getHeight();
        holder.voteRight.getLayoutParams().height = holder.voteNotLay.getHeight();
        holder.voteLeft.requestLayout();
        holder.voteRight.requestLayout();
        // The listener removes itself so later layout passes do not set the heights again.
        holder.voteNotLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
