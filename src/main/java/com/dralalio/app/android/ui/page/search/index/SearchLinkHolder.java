/*
 * Plain view holder with package-visible fields for a link row's LinearLayout container, title and
 * drawee avatar.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class SearchLinkHolder {
    LinearLayout container;
    TextView title;
    CYZSDraweeView avatar;
}
