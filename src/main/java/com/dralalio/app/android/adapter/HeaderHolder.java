/*
 * Keeps a header row's title text, icon and arrow views together with the DPTagsAdapter that owns
 * it.
 */
package com.dralalio.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HeaderHolder {

    final DPTagsAdapter owner;
    TextView titleText;
    ImageView iconView;
    ImageView arrowView;

    HeaderHolder(DPTagsAdapter owner) {
        this.owner = owner;
    }
}
