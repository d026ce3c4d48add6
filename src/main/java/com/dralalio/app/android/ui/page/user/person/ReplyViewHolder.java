/*
 * Holds a reply row's view, already cast to ContentReplyItemView, together with the adapter that
 * made it; the view passed in must be a ContentReplyItemView.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.user.person.view.ContentReplyItemView;

class ReplyViewHolder extends RecyclerView.ViewHolder {
    final ReplyListAdapter adapter;
    public ContentReplyItemView itemView;

    public ReplyViewHolder(ReplyListAdapter adapter, View view) {
        super(view);
        this.adapter=adapter;
        itemView = (ContentReplyItemView) view;
    }
}
