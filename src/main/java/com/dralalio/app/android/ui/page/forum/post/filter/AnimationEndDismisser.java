/*
 * When the watched animation ends, it dismisses the AddTagDialog with dismissAllowingStateLoss,
 * which does not throw after the host state is saved. It then calls reset on the dialog.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class AnimationEndDismisser extends AnimatorListenerAdapter {

    final AddTagDialog dialog;

    AnimationEndDismisser(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismissAllowingStateLoss();
        dialog.reset();
    }
}
