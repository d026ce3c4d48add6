/*
 * Holds one consignee row's views. ConsigneeAdapter.bindView creates it and stores it as the row
 * view's tag, so bindItem can fill the views without looking them up again.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    View itemView;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    ImageView editIcon;
    ImageView selectIcon;
    View defaultTag;

    final ConsigneeAdapter adapter;

    ViewHolder(ConsigneeAdapter adapter) {
        this.adapter = adapter;
    }
}
