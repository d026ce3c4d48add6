/*
 * Holder for a typing indicator: three dots fade in turn in a loop that is built and started once
 * in findView. The bound LoadingModel is only stored for getModel.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

public class LoadingVH extends BaseVH<SmartYChatAdapterModel.LoadingModel> {

    private SmartYChatAdapterModel.BaseModel model;

    public LoadingVH(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.smarty_chat_loading);
    }

    @Override
    public void findView(View convertView) {
        View view1 = convertView.findViewById(R.id.point_view1);
        View view2 = convertView.findViewById(R.id.point_view2);
        View view3 = convertView.findViewById(R.id.point_view3);

        AnimatorSet animatorSet = new AnimatorSet();

        long pointDuration = 600;

        ValueAnimator animator = ObjectAnimator.ofFloat(view1, "alpha", 1f, .1f, 1f);
        animator.setDuration(pointDuration);
        animatorSet.play(animator);

        ValueAnimator animator2 = ObjectAnimator.ofFloat(view2, "alpha", 1f, .1f, 1f);
        animator2.setDuration(pointDuration);
        // Each dot fades from full alpha to 0.1 and back in 600 ms. after(delay) starts the second
        // dot 300 ms in and the third 600 ms in, so one pass of the set lasts 1200 ms before the
        // listener restarts it.
        animatorSet.play(animator2).after(pointDuration / 2);

        ValueAnimator animator3 = ObjectAnimator.ofFloat(view3, "alpha", 1f, .1f, 1f);
        animator3.setDuration(pointDuration);
        animatorSet.play(animator3).after(pointDuration);

        // The listener also registers itself on itemView, so the loop pauses while the row is
        // detached.
        animatorSet.addListener(new LoadingAnimatorListener(this, animatorSet));

        // Started here directly; if the row is not yet attached, the attach callback finds the set
        // already started and leaves it alone.
        animatorSet.start();
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.LoadingModel model, int position) {
        this.model = model;
    }

    @Override
    public SmartYChatAdapterModel.BaseModel getModel() {
        return model;
    }
}
