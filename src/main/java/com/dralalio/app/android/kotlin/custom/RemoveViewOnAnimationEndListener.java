/*
 * An animator listener bound to one CYZSAttitudeLayout and one child view. It removes that view
 * from the layout when the animation ends, so the view stays attached throughout the animation.
 */
package com.dralalio.app.android.kotlin.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class RemoveViewOnAnimationEndListener extends AnimatorListenerAdapter {
   final CYZSAttitudeLayout layout;
   final View view;

   RemoveViewOnAnimationEndListener(CYZSAttitudeLayout layout, View view) {
      super();
      this.layout = layout;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.layout.removeView(this.view);
   }
}
