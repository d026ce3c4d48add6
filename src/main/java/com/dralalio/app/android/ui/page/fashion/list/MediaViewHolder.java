/*
 * Holds the row views that FashionMediaAdapter.bindView looks up once and that bindItem fills on
 * every bind.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.widget.TextView;

import com.dralalio.app.android.widget.FitImageView;

class MediaViewHolder {

    FitImageView cover;
    TextView title;
    TextView clickCount;
    TextView collectCount;
    TextView publishTime;
    TextView tabLabel;
}
