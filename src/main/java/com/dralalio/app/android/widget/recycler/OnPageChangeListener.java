package com.dralalio.app.android.widget.recycler;

/**
 * Listener for page changes.
 */
public interface OnPageChangeListener {
    /**
     * Called when the page of data are changed.
     * @param page the page changed
     */
    void onPageChanged(int page);
}
