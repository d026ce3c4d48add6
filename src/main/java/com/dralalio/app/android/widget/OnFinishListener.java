/*
 * A single-method callback that StickyAnimatorListener calls when its animation ends.
 */
package com.dralalio.app.android.widget;

public interface OnFinishListener {
    void onFinish();
}
