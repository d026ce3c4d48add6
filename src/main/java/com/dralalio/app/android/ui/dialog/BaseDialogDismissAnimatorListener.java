/*
 * Animator listener that dismisses a BaseDialogStub when an animation ends, so the dialog goes
 * away only once that animation has finished.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class BaseDialogDismissAnimatorListener extends AnimatorListenerAdapter {
    final BaseDialogStub stub;

    BaseDialogDismissAnimatorListener(BaseDialogStub baseDialogStub) {
        this.stub = baseDialogStub;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.stub.dismiss();
    }
}
