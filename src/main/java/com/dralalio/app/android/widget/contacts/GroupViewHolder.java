package com.dralalio.app.android.widget.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a group's header row in a {@link ContactsAdapter}.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
