/*
 * Holds a row's CollectWorkItem and the adapter that created the holder.
 */
package com.dralalio.app.android.ui.page.user.collect;

public class CollectWorkViewHolder {
    final CollectWorkAdapter adapter;

    CollectWorkItem item;

    public CollectWorkViewHolder(CollectWorkAdapter adapter) {
        this.adapter = adapter;
    }
}
