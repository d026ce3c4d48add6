/*
 * Callback for a tap on a list item, given its position and view.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(int position, View v);
}
