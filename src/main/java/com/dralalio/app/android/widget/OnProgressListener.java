/*
 * A callback that reports progress as a single float value.
 */
package com.dralalio.app.android.widget;

public interface OnProgressListener {
    void onProgress(float progress);
}
