/*
 * Rotates the load-more arrow to follow the model's state: state 0 turns it from 0 to 180 degrees,
 * and any other state turns it back, each over 300 ms. Only one rotation runs at a time. A
 * setModel call during a run just stores the model, and ArrowAnimatorListener starts a catch-up
 * rotation when the run ends if the state has changed.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.LoadMoreModel;

/**
 * 穿搭瀑布流加载更多，箭头随加载状态旋转
 */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    boolean mAnimating = false;

    public View mItemView;
    public View mArrowView;
    LoadMoreModel mModel;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        mArrowView = itemView.findViewById(R.id.arrow);
        mItemView = itemView;
    }

    public void setModel(LoadMoreModel model) {
        this.mModel = model;
        animateArrow();
    }

    final void animateArrow() {
        if (mAnimating || mModel == null){
            return;
        }

        final LoadMoreModel model = mModel;
        ObjectAnimator animator = null;
        if (mModel.getState() == 0) {
            // A rotation starts only when the angle is exactly 0 or exactly 180. At any other
            // angle, or when the arrow is already at the target, no animator is created.
            if (this.mArrowView.getRotation() == 0) {
                animator = ObjectAnimator.ofFloat(mArrowView, "rotation", 0f, 180f);
            }
        } else {
            if (this.mArrowView.getRotation() == 180f) {
                animator = ObjectAnimator.ofFloat(mArrowView, "rotation", 180f, 0f);
            }
        }
        if (animator != null) {
            mAnimating = true;
            animator.setRepeatCount(0);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new ArrowAnimatorListener(this, model));
            animator.start();
        }
    }
}
