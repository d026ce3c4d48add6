/*
 * Receives the long-pressed item's position and view; returning true consumes the event.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.view.View;

public interface ItemLongClickListener {
    boolean onItemLongClick(int position, View view);
}
