/*
 * Animator listener that tells the item fragment's listener to exit fullscreen once the item's
 * enter animation ends.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AtlasItemAnimatorListener extends AnimatorListenerAdapter {

    final AtlasItemHandler handler;
    final AtlasItemFragment fragment;

    AtlasItemAnimatorListener(AtlasItemHandler handler, AtlasItemFragment fragment) {
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is optional, so a fragment without one ignores the animation end.
        if (fragment.listener != null) {
            fragment.listener.onExitFullscreen();
        }
    }
}
