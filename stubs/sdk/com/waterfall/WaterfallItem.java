// Small replacement for the waterfall library class com.waterfall.WaterfallItem (an item laid out by its image size).
package com.waterfall;

/** An item of a waterfall flow; its image size sets its height in a column. */
public abstract class WaterfallItem {
    public abstract int getImageWidth();

    public abstract int getImageHeight();
}
