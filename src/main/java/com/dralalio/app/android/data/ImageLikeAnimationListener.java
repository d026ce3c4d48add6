/*
 * Continues the like animation once its shrinking first half ends. It sets the pressed or normal
 * like icon according to liked, then starts the grow set on the same view. The icon therefore
 * changes while it is at its smallest, and the grow half shows the new one.
 */
package com.dralalio.app.android.data;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.dralalio.app.android.R;

class ImageLikeAnimationListener implements Animation.AnimationListener {
    final ForumPostDetailDataSource owner;
    final ImageView view;
    final boolean liked;
    final AnimationSet set;


    ImageLikeAnimationListener(final ForumPostDetailDataSource owner, final ImageView view, final boolean liked, final AnimationSet set) {
        this.owner = owner;
        this.view = view;
        this.liked = liked;
        this.set = set;
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setImageResource(liked ? R.drawable.discuss_item_like_icon_pressed : R.drawable.discuss_item_like_icon_normal);
        view.startAnimation(set);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
