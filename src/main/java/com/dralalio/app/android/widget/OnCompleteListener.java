/*
 * A single-method callback that reports that something has completed.
 */
package com.dralalio.app.android.widget;

public interface OnCompleteListener {
    void onComplete();
}
