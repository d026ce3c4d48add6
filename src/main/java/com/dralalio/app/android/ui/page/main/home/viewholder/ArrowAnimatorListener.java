/*
 * Finishes one arrow rotation of LoadMoreViewHolder. On end or cancel it clears the holder's
 * animating flag, then starts another rotation if the holder's current model has a different state
 * from the model captured when this rotation began.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.animation.Animator;

import com.dralalio.app.android.ui.page.main.home.bean.LoadMoreModel;

class ArrowAnimatorListener implements Animator.AnimatorListener {

    final LoadMoreViewHolder mHolder;
    final LoadMoreModel mModel;

    ArrowAnimatorListener(LoadMoreViewHolder holder, LoadMoreModel model) {
        mHolder = holder;
        mModel = model;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mHolder.mAnimating = false;
        // Clearing mAnimating first is required, because animateArrow returns early while it is
        // true.
        if (mModel.getState() != mHolder.mModel.getState()) {
            mHolder.animateArrow();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mHolder.mAnimating = false;
        if (mModel.getState() != mHolder.mModel.getState()) {
            mHolder.animateArrow();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
