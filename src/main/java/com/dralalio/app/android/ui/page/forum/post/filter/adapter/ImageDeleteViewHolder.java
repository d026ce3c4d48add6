/*
 * Plain holder for one delete-list row's views, kept in the row view's tag by
 * ImageDeleteAdapter.bindView.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.view.View;

import com.dralalio.app.android.widget.MoveMarkTextView;

class ImageDeleteViewHolder {
    MoveMarkTextView markText;
    View container;
    final ImageDeleteAdapter adapter;

    ImageDeleteViewHolder(ImageDeleteAdapter adapter) {
        this.adapter = adapter;
    }
}
