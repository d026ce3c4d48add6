package com.dralalio.common.widget.tablayout;

/**
 * Told by {@link SlidingTabLayout} when a tab is tapped.
 */
public interface OnTabSelectedListener {
    /** A tab other than the current one was tapped. */
    void onTabSelected(int position);

    /** The current tab was tapped again. */
    default void onTabReselected(int position) {
    }

    /** The tab that was current before another was tapped. */
    default void onTabUnselected(int position) {
    }
}
