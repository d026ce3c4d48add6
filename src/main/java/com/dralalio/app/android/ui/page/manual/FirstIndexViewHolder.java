/*
 * Caches the image and name views of one index item on the item view.
 */
package com.dralalio.app.android.ui.page.manual;

import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class FirstIndexViewHolder {


    CYZSDraweeView image;
    TextView name;
}
