/*
 * Debounced row click for the material list: it reports the position fixed at bind time, plus the
 * clicked view, to the adapter's listener.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class MaterialClickListener extends DebouncedClickListener{
    final MaterialGroupAdapter adapter;
    final int position;

    MaterialClickListener(MaterialGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onDebouncedClick(View v) {
        // The listener is read at click time; with none set, the click is dropped.
        if(adapter.clickListener != null){
            adapter.clickListener.onItemClick(position,v);
        }
    }
}
