/*
 * A callback that reports a zoom toggle with one boolean flag.
 */
package com.dralalio.app.android.widget;

public interface OnZoomToggleListener {
    void onZoomToggled(boolean isFull);
}
