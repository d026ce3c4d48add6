package com.dralalio.app.android.adapter;

import android.widget.TextView;

/**
 * Holds the text of one hot-search cell, tied to the HotSearchAdapter that created it.
 */
class HotSearchViewHolder {

    final HotSearchAdapter owner;

    TextView textView;

    HotSearchViewHolder(HotSearchAdapter owner) {
        this.owner = owner;
    }
}
