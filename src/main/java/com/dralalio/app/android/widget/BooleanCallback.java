/*
 * Single-method callback that hands its implementer one boolean, the new checked state.
 */
package com.dralalio.app.android.widget;

public interface BooleanCallback {
    void onCheckedChanged(boolean checked);
}
