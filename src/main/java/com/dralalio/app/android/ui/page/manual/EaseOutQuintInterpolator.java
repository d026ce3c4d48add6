/*
 * Maps animation progress t to (t-1)^5 + 1, which starts fast and settles slowly; t = 0.5 gives
 * 0.96875.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (input = input - 1) * input * input * input * input + 1;
    }

}
