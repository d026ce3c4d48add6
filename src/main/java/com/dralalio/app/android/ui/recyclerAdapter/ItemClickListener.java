/*
 * Receives the clicked item's adapter position and the clicked view.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
