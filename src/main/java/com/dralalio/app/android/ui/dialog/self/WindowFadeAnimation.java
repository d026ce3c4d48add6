/*
 * Fades the whole dialog window by rewriting the window's alpha attribute on each frame, instead
 * of transforming the view it is attached to.
 */
package com.dralalio.app.android.ui.dialog.self;

import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class WindowFadeAnimation extends Animation {

    final CYZSAlertDialog dialog;

    public WindowFadeAnimation(CYZSAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation transformation) {
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Alpha runs from 1 down to 0; at interpolated time 0.25 the window alpha is 0.75.
        wmlp.alpha = 1 - interpolatedTime;
        dialog.getWindow().setAttributes(wmlp);
    }

}
