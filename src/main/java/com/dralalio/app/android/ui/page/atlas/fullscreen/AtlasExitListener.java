/*
 * Finishes the atlas activity when the back-press slide animation ends, so finish comes after the
 * animation rather than cutting it short.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AtlasExitListener extends AnimatorListenerAdapter {
    final AtlasActivity activity;

    AtlasExitListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
