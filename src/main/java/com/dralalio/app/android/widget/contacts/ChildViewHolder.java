package com.dralalio.app.android.widget.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one entry row under a group header in a {@link ContactsAdapter}.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
