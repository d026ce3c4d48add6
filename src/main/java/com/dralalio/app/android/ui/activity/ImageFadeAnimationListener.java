/*
 * Disables a view while an animation runs. When the animation ends it marks the waterfall
 * activity's tags as expanded and sets the arrow to the up icon.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dralalio.app.android.R;

class ImageFadeAnimationListener implements Animation.AnimationListener {
    final TagsGoodsWaterfallActivity activity;
    final View view;
    final ImageView imageView;

    ImageFadeAnimationListener(TagsGoodsWaterfallActivity activity, View view, ImageView imageView) {
        this.activity = activity;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A disabled view takes no clicks, so the animation cannot be triggered again mid-run.
        // onAnimationEnd enables it again.
        view.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setEnabled(true);
        // tagsExpanded becomes true only when the animation completes, not when it starts.
        activity.tagsExpanded = true;
        imageView.setImageResource(R.drawable.i3_arrow_up_icon);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
