/*
 * Holds a material row together with its owning MaterialPickerDialog; MaterialAdapter does the
 * binding through itemView.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MaterialViewHolder extends RecyclerView.ViewHolder {

    final MaterialPickerDialog owner;

    public MaterialViewHolder(MaterialPickerDialog owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
