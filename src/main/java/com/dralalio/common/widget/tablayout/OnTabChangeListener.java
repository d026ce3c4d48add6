package com.dralalio.common.widget.tablayout;

/**
 * Told by {@link GroupTabLayout} when another tab is selected.
 */
public interface OnTabChangeListener {
    void onTabChanged(TabItem tabItem);
}
