/*
 * Holds the label view of one SelectableTagAdapter row.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import com.dralalio.app.android.widget.ShapeTextView;

class ViewHolder {
    final SelectableTagAdapter adapter;
    ShapeTextView textView;

    ViewHolder(SelectableTagAdapter adapter) {
        this.adapter = adapter;
    }
}
