package com.dralalio.app.android.ui.base.model;

/**
 * Supplies an item count.
 */
public interface ItemCountProvider {
    int getCount();

    /** The view type of this item in CYZSRecyclerViewAdapter. */
    int getItemType();
}
