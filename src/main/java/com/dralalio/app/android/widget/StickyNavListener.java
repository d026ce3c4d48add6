package com.dralalio.app.android.widget;

/**
 * Told by {@link StickyNavLayout} how far its header has scrolled away.
 */
public interface StickyNavListener {
    /**
     * @param progress 0 with the header fully shown, 1 once the tab strip sticks
     */
    void onProgress(float progress);
}
