/*
 * Callback that TabClickListener calls with the new index, only when a tap changes the selected
 * tab.
 */
package com.dralalio.app.android.ui.adapter;

public interface OnTabSelectedListener {
    void onTabSelected(int i);
}
