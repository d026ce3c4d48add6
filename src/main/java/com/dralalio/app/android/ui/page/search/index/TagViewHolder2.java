package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder: view takes the click listener, and nameView shows the highlighted name.
 */
class TagViewHolder2 {
    final SearchTagAdapter2 adapter;
    public View view;
    public TextView nameView;

    TagViewHolder2(SearchTagAdapter2 adapter) {
        this.adapter = adapter;
    }
}
