/*
 * When the watched animation ends, this listener sets the stored drawable resource on the view and
 * starts the stored animation set, so the new image appears only after the first animation
 * finishes.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

final class DrawableSwapAnimationListener implements Animation.AnimationListener {

	final ImageView imageView;
	final int resourceId;
	final AnimationSet animationSet;
	
	DrawableSwapAnimationListener(ImageView imageView,int resourceId,AnimationSet animationSet) {
		this.imageView = imageView;
		this.resourceId = resourceId;
		this.animationSet = animationSet;
	}
	
	@Override
	public void onAnimationStart(Animation arg0) {}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		// The image is replaced before the second animation starts, so that animation plays on the
		// new drawable.
		imageView.setImageResource(resourceId);
		imageView.startAnimation(animationSet);
	}
	
	@Override
	public void onAnimationRepeat(Animation arg0) {}
	
}
