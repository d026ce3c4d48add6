// Small replacement for the SwipeMenuListView library listener (SwipeMenuListView.OnMenuItemClickListener, top level here).
package com.baoyz.swipemenulistview;

/** Called when a menu button of a row is tapped. */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
