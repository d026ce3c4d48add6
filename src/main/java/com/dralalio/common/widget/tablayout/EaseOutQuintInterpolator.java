package com.dralalio.common.widget.tablayout;

/**
 * An item that {@link GroupTabLayout} shows as a tab: it gives the tab's title.
 */
public interface EaseOutQuintInterpolator {
    CharSequence getText();
}
