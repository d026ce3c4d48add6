/*
 * Finishes the pager when the exit animation started by ImageDismissListener ends, reaching the
 * pager through that listener's field.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimatorListener extends AnimatorListenerAdapter {

    final ImageDismissListener parent;

    DismissAnimatorListener(ImageDismissListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.parent.pager.finish();
    }
}
