/*
 * Holder for issue rows; it wraps the issue item view and keeps the adapter that created it.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class IssueViewHolder extends RecyclerView.ViewHolder {
    final ForumHomeAdapter adapter;

    public IssueViewHolder(ForumHomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
