/*
 * A callback that receives the newly selected position together with the previous index.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

public interface OnItemSelectListener {
    void onItemSelected(int position, int prevIndex);
}
