/*
 * Caches one hot-section row's title, content container and bottom divider.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotViewHolder {
    TextView title;
    LinearLayout container;
    View divider;
}
