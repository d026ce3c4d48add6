/*
 * Plain view holder with package-visible fields for a row's container, drawee avatar, icon and
 * title views.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class SearchAppHolder {
    View container;
    CYZSDraweeView avatar;
    ImageView icon;
    TextView title;
}
