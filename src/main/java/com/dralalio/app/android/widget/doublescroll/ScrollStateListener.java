/*
 * Receives DoubleScrollContainer snaps; the same page can be reported again when a release snaps
 * back to it.
 */
package com.dralalio.app.android.widget.doublescroll;

public interface ScrollStateListener {
    void onScrollToTop();

    void onScrollToBottom();
}
