/*
 * Callback for a long press on a list item, returning a boolean result.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.view.View;

public interface OnItemLongClickListener {

    public boolean onItemLongClick(int position, View v);
}
