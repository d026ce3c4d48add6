/*
 * Ease-out interpolator that maps input v to sin(πv/2); for example, 0.5 gives about 0.707. The
 * MarkView is stored but unused.
 */
package com.dralalio.app.android.widget;

import android.view.animation.Interpolator;

public class SineInterpolator implements Interpolator {

    final com.dralalio.app.android.widget.MarkView view;

    public SineInterpolator(com.dralalio.app.android.widget.MarkView view) {
        this.view = view;
    }

    @Override
    public float getInterpolation(float v) {
        return (float) Math.sin((Math.PI / 2) * v);
    }
}
