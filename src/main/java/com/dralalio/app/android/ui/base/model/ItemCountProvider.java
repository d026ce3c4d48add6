package com.dralalio.app.android.ui.base.model;

/**
 * Supplies an item count.
 */
public interface ItemCountProvider {
    int getCount();
}
