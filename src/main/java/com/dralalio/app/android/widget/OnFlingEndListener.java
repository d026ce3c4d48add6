/*
 * A callback interface with one method, onFlingEnd, which takes no arguments.
 */
package com.dralalio.app.android.widget;

public interface OnFlingEndListener {
    void onFlingEnd();
}
