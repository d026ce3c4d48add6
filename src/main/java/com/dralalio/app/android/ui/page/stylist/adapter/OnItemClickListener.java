/*
 * Callback for a row click, given the row's position and the clicked view.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View viewByPosition);
}
