/*
 * Field bag for one item_media row. MediaAdapter.bindView fills its view references and stores it
 * as the row's tag, and bindItem reads it back.
 */
package com.dralalio.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.FitImageView;

public class MediaViewHolder {
    final MediaAdapter adapter;

    TextView dayView;
    TextView weekView;
    TextView dateView;
    TextView subjectView;
    TextView briefView;
    ImageView categoryIcon;
    FitImageView coverImageView;
    TextView categoryView;

    public MediaViewHolder(MediaAdapter adapter) {
        this.adapter = adapter;
    }
}
