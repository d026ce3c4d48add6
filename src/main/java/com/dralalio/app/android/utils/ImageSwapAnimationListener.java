/*
 * Chains two animations around an image change: when the watched animation ends, the ImageView
 * gets the stored drawable resource and then starts the stored AnimationSet.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

final class ImageSwapAnimationListener
  implements Animation.AnimationListener
{
  final AnimationSet animationSet;
  final int imageResId;
  final ImageView imageView;
  
  ImageSwapAnimationListener(ImageView imageView, int imageResId, AnimationSet animationSet)
  {
    this.imageView = imageView;
    this.imageResId = imageResId;
    this.animationSet = animationSet;
  }
  
  @Override
  public void onAnimationEnd(Animation animation)
  {
    // The image is set before the second animation starts, so that animation plays on the new
    // picture.
    imageView.setImageResource(imageResId);
    imageView.startAnimation(animationSet);
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
