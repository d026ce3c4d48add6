/*
 * Caches one tag row's clickable container and label, with a reference to the owning adapter.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.TextView;

class TagViewHolder {

    final SearchTagAdapter adapter;

    TagViewHolder(SearchTagAdapter adapter) {
        this.adapter = adapter;
    }

    public View container;

    public TextView label;
}
