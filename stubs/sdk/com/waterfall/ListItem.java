// Small replacement for the waterfall library class com.waterfall.ListItem (a list item with an image size).
package com.waterfall;

/** A data item shown in a waterfall flow or a list. */
public abstract class ListItem extends WaterfallItem {
}
