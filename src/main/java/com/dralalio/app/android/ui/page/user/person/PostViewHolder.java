/*
 * Holds a post row's view, already cast to ContentPostItemView, together with the adapter that
 * made it; the view passed in must be a ContentPostItemView.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.user.person.view.ContentPostItemView;

class PostViewHolder extends RecyclerView.ViewHolder {
    final PostListAdapter adapter;

    public ContentPostItemView itemView;

    public PostViewHolder(PostListAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        itemView = (ContentPostItemView) view;
    }
}
