/*
 * Click listener for one category tab. A tab that is not already selected becomes the adapter's
 * selected index, the tab list redraws, and the listener, if one is set, receives the new index.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final CategoryTabAdapter adapter;
    final int position;

    TabClickListener(CategoryTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onTabSelected(adapter.selectedIndex);
            }
        }
    }
}
