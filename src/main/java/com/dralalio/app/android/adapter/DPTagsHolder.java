package com.dralalio.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one DPTagsAdapter row: the tag name, the divider under it and the selected mark.
 */
class DPTagsHolder {

    final DPTagsAdapter adapter;
    TextView titleText;
    ImageView dividerView;
    ImageView selectedView;

    DPTagsHolder(DPTagsAdapter adapter) {
        this.adapter = adapter;
    }
}
