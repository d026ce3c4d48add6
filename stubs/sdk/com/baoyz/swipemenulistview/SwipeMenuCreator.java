// Small replacement for the SwipeMenuListView library interface com.baoyz.swipemenulistview.SwipeMenuCreator.
package com.baoyz.swipemenulistview;

/** Fills the menu of a row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
