/*
 * Caches a suggestion row's clickable container and text view so that recycled rows need no new
 * lookups.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;
import android.widget.TextView;

class TagViewHolder {
    public View view;
    public TextView textView;

    final SearchTagAdapter adapter;

    TagViewHolder(SearchTagAdapter adapter) {
        this.adapter = adapter;
    }
}
