/*
 * Hides the recognition layout of ImageDetectViewPagerFragment when an animation ends, but only if
 * the animation left the layout fully transparent. If the fragment's cached lookup finds the
 * layout, it becomes GONE at an alpha of exactly 0 and VISIBLE at any other alpha. A null lookup
 * does nothing.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;

public final class RecognitionLayoutListener extends AnimatorListenerAdapter {
   final ImageDetectViewPagerFragment fragment;

   RecognitionLayoutListener(ImageDetectViewPagerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      RelativeLayout layout = (RelativeLayout)this.fragment.findCachedViewById(R.id.recognition_layout);
      if(layout != null) {
         RelativeLayout currentLayout = (RelativeLayout)this.fragment.findCachedViewById(R.id.recognition_layout);
         boolean hidden;
         if(currentLayout != null && currentLayout.getAlpha() == 0.0F) {
            hidden = true;
         } else {
            hidden = false;
         }

         // View.GONE and View.VISIBLE are small int constants, so a byte holds either one and
         // widens back to int for setVisibility.
         byte visibility;
         if(hidden) {
            // Only an alpha of exactly 0 counts as hidden.
            visibility = View.GONE;
         } else {
            visibility = View.VISIBLE;
         }

         layout.setVisibility(visibility);
      }

   }
}
