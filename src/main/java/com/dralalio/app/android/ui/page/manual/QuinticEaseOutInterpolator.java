/*
 * Ease-out curve 1 + (t − 1)^5 that starts fast and settles at 1; for example, 0.5 gives 0.96875.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {


    @Override
    public float getInterpolation(float input) {

        float x = input - 1;

        return 1 + x * x * x * x * x;
    }
}
