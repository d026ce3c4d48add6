/*
 * Gives a view a hardware layer while an animation runs or resumes. It drops the layer when the
 * animation ends, pauses or is cancelled. The view is set once at construction.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LayerAnimatorListener extends AnimatorListenerAdapter {

   final StyListPriceMarkLay lay;

   final View view;

   LayerAnimatorListener(StyListPriceMarkLay lay, View view) {
      this.lay = lay;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // Dropping the layer once motion stops frees the off-screen buffer that a hardware layer
      // keeps.
      view.setLayerType(View.LAYER_TYPE_NONE, null);
   }

   @Override
   public void onAnimationPause(Animator animation) {
      view.setLayerType(View.LAYER_TYPE_NONE, null);
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      view.setLayerType(View.LAYER_TYPE_NONE, null);
   }

   @Override
   public void onAnimationStart(Animator animation) {
      // A hardware layer caches the view as a texture, so the animation redraws without
      // re-rendering its content.
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
   }

   @Override
   public void onAnimationResume(Animator animation) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
   }
}
