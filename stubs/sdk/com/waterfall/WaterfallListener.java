// Small replacement for the waterfall library interface com.waterfall.WaterfallListener.
package com.waterfall;

/** Scroll events of a {@link WaterfallFlow}. */
public interface WaterfallListener {
    void onScroll(int l, int t, int oldl, int oldt);

    void onScrollBottom();
}
