/*
 * Two callbacks: one reports a scale step, the other a pan change with two floats.
 */
package com.dralalio.app.android.widget;

public interface OnScaleStepListener {
    void onScaleStep(float scaleProgress);

    void onPanChanged(float scaleToUse, float mZoom);
}
