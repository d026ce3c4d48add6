/*
 * Wraps a bare View for rows whose list entry is null, so they show no content.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
