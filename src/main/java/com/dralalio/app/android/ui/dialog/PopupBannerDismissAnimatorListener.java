/*
 * Dismisses a PopupBannerDialog when an animation ends, so the dialog is removed after the
 * animation finishes and not when the hide begins.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public final class PopupBannerDismissAnimatorListener extends AnimatorListenerAdapter {
    final PopupBannerDialog dialog;

    PopupBannerDismissAnimatorListener(PopupBannerDialog popupBannerDialog) {
        this.dialog = popupBannerDialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.dialog.dismiss();
    }
}
