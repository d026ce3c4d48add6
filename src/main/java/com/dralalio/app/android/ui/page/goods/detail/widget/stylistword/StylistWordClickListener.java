/*
 * Turns a debounced click on a stylist item into a call to the adapter's itemClickListener,
 * passing the position captured at bind time; the click is ignored while no listener is set.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StylistWordClickListener extends DebouncedClickListener {

    final StylistWordAdapter adapter;
    final int position;

    StylistWordClickListener(StylistWordAdapter a, int pos) {
        adapter = a; position = pos;
    }
    @Override
    public void onDebouncedClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
