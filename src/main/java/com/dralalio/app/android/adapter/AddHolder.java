/*
 * Holds the trailing link tile of FashionMediaAdapter, keeping the adapter and the tile's add_view
 * layout.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;

class AddHolder extends RecyclerView.ViewHolder {
    final FashionMediaAdapter adapter;
    LinearLayout addView;

    public AddHolder(FashionMediaAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // bindAddHolder resizes this view and attaches its click listener, so the inflated layout
        // must contain add_view as a LinearLayout.
        addView = (LinearLayout) view.findViewById(R.id.add_view);
    }
}
