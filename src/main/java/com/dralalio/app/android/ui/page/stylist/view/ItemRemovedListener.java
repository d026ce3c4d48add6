/*
 * Callback given the position of a work item whose delete request succeeded.
 */
package com.dralalio.app.android.ui.page.stylist.view;

public interface ItemRemovedListener {
    void onItemRemoved(int position);
}
