/*
 * Holds one tag row's container and name view, kept as the row view's tag so recycled rows skip
 * findViewById.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.TextView;

class ProductTagViewHolder {
    final SearchProductTagAdapter adapter;
    public View view;
    public TextView nameView;

    ProductTagViewHolder(SearchProductTagAdapter adapter) {
        this.adapter = adapter;
    }
}
