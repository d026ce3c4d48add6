/*
 * Bare RecyclerView view holder: it wraps the item view and stores the ForumHomeAdapter passed in,
 * and does nothing more.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ForumFooterHolder extends RecyclerView.ViewHolder
{
    final ForumHomeAdapter homeAdapter;

    public ForumFooterHolder(ForumHomeAdapter homeAdapter, View v)
    {
        super(v);
        this.homeAdapter = homeAdapter;
    }
}
