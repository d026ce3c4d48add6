/*
 * Keeps a view on a hardware layer only while its animation runs. Start and resume turn the layer
 * on, while end, pause and cancel return the view to no layer.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PriceMarkAnimatorListener extends AnimatorListenerAdapter{

  final StyListPriceMarkLay markLay;

  final View view;

  PriceMarkAnimatorListener(StyListPriceMarkLay markLay, View view){
    this.markLay = markLay;
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    // Clearing the layer once the animation stops means the view no longer holds the offscreen
    // buffer between animations.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override public void onAnimationPause(Animator animation) {
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override public void onAnimationCancel(Animator animation) {
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override public void onAnimationStart(Animator animation) {
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override public void onAnimationResume(Animator animation) {
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }
}
