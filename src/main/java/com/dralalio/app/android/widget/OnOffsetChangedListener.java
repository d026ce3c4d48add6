/*
 * A callback that reports an offset together with its maximum value.
 */
package com.dralalio.app.android.widget;

public interface OnOffsetChangedListener {
    void onOffsetChanged(int offset, int maxOffset);
}
