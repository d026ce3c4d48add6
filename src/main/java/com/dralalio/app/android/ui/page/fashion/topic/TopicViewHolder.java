/*
 * Groups the views of one topic row so they are looked up once and then reused; it has no behavior
 * of its own.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class TopicViewHolder {
    View container;
    TextView title;
    TextView brief;
    CYZSDraweeView cover;
    TextView mediaCount;
    TextView updateCount;
}
