/*
 * Holder for one issue row; it keeps the row view cast once to StyListIssueItemView, so binding
 * can call it directly.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.StyListIssueItemView;

class IssueViewHolder extends RecyclerView.ViewHolder {
    final IssueListAdapter adapter;

    public StyListIssueItemView issueView;

    public IssueViewHolder(IssueListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Any other view type throws ClassCastException here.
        this.issueView = (StyListIssueItemView) itemView;
    }
}
