package com.dralalio.common.widget.tablayout;

/**
 * The tab of a {@link GroupTabLayout} that was selected.
 */
public class TabItem {
    /** Index of the tab in the list given to {@link GroupTabLayout#setTabs}. */
    public final int position;
    public final EaseOutQuintInterpolator item;

    public TabItem(int position, EaseOutQuintInterpolator item) {
        this.position = position;
        this.item = item;
    }
}
