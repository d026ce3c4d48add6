/*
 * Listens to the fall-out scale animation. When it ends, the listener picks the heart drawable
 * from two flags and then starts the follow-up animation set on the same view.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.dralalio.app.android.R;

final class CollectAnimationEndListener implements Animation.AnimationListener {

	final ImageView imageView;
	final AnimationSet animationSet;
	final boolean liked;
	final boolean selected;

	CollectAnimationEndListener(boolean liked, ImageView imageView, boolean selected, AnimationSet animationSet) {
		this.liked = liked;
		this.imageView = imageView;
		this.selected = selected;
		this.animationSet = animationSet;
	}

	@Override
	public void onAnimationStart(Animation arg0) {}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// liked takes precedence. selected is read only when liked is false, and then it chooses
		// between the yellow drawable and the black one.
		if (liked) {
			imageView.setImageResource(R.drawable.icon_like_full);
		}
		else {
			if (selected) {
				imageView.setImageResource(R.drawable.icon_like_yellow);
			}
			else {
				imageView.setImageResource(R.drawable.icon_like_full_black);
			}
		}

		imageView.startAnimation(animationSet);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {}

}
