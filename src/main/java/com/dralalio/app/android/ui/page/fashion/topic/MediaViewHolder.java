/*
 * Plain holder for one media row's views, kept as the row's tag.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class MediaViewHolder {
    CYZSDraweeView image;
    TextView subject;
    TextView description;
    TextView readCount;
    View root;
}
