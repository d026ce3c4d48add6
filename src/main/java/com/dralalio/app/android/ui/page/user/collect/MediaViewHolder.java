/*
 * Holds the title, brief and cover views of one collected-media row. CollectMediaAdapter.bindView
 * fills it in and bindItem reads it back. It also keeps the adapter that made it.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.widget.TextView;

import com.dralalio.app.android.widget.FitImageView;

public class MediaViewHolder {
    final CollectMediaAdapter adapter;
    TextView titleView;
    TextView briefView;
    FitImageView coverView;

    public MediaViewHolder(CollectMediaAdapter adapter) {
        this.adapter = adapter;
    }
}
