package com.dralalio.app.android.widget.recycler;

/**
 * Detect the loading state when scrolling.
 */
public interface OnLoadStateListener {
    /**
     * Called when the load state changed when scrolling.
     */
    void onLoadStateChanged(boolean crossed);
}
