// Small replacement for the waterfall library class com.waterfall.WaterfallFlowListener (scroll events, as a class).
package com.waterfall;

/** Scroll listener with empty defaults. */
public class WaterfallFlowListener implements WaterfallListener {
    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollBottom() {
    }
}
