/*
 * RecyclerView view holder that only wraps the given item view and keeps a reference to the owning
 * ForumHomeAdapter.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ForumEmptyHolder extends RecyclerView.ViewHolder
{
    final ForumHomeAdapter homeAdapter;

    public ForumEmptyHolder(ForumHomeAdapter homeAdapter, View v)
    {
        super(v);
        this.homeAdapter = homeAdapter;
    }

}
