/*
 * Shows StyListIssue items in a RecyclerView with a single row type: each holder wraps a
 * StyListIssueItemView built in code, and binding hands the issue at that position to the view's
 * bind method. The item list and context come from AbstractRecyclerAdapter.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.stylist.view.StyListIssueItemView;

import java.util.List;

public class IssueListAdapter extends AbstractRecyclerAdapter<StyListIssue>{

    public IssueListAdapter(Context context, List<StyListIssue> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payload binds go straight to the base class; this class adds nothing to partial rebinds.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes IssueViewHolder.
        IssueViewHolder issueHolder = (IssueViewHolder) holder;
        StyListIssue issue = items.get(position);
        bindIssue(issueHolder, issue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StyListIssueItemView itemView = new StyListIssueItemView(context);
        return new IssueViewHolder(this, itemView);
    }

    private void bindIssue(IssueViewHolder holder, StyListIssue issue) {
        holder.issueView.bind(issue);
    }
}
