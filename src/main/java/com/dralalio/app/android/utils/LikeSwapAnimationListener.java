/*
 * Listens to the fall-out animation. At its end it replaces the view's image with the stored
 * resource and starts the stored set, so the regrow phase plays on the new drawable.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

final class LikeSwapAnimationListener implements Animation.AnimationListener {

	final ImageView imageView;
	final int resourceId;
	final AnimationSet animationSet;
	
	LikeSwapAnimationListener(ImageView imageView,int resourceId,AnimationSet animationSet) {
		this.imageView = imageView;
		this.resourceId = resourceId;
		this.animationSet = animationSet;
	}
	
	@Override
	public void onAnimationStart(Animation arg0) {}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		// The order matters: swapping first means the following animation never shows the old
		// image.
		imageView.setImageResource(resourceId);
		imageView.startAnimation(animationSet);
	}
	
	@Override
	public void onAnimationRepeat(Animation arg0) {}
	
}
